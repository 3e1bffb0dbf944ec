package cab.snapp.driver

import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: the backend replacement and the MQTT broker come up, then App from
 * the manifest and the launcher activity; it prints what the screen shows and the calls the backend
 * got, and saves a picture of the window to target/start.png. Not a test (its name keeps it out of
 * `mvn test`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backendFirst() {
            AppHarness.backend
        }
    }

    @Test
    fun start() {
        val backend = AppHarness.backend
        val activity = AppHarness.launch().get()
        AppHarness.idleUntil(seconds = 30) { AppHarness.texts(activity).any { it.isNotBlank() } && backend.calls.isNotEmpty() }
        AppHarness.idleUntil(seconds = 5) { false }
        println("== Backend (${backend.url}) received:")
        backend.calls.forEach { println("  $it") }
        println("== On screen:")
        AppHarness.texts(activity).filter { it.isNotBlank() }.forEach { println("  $it") }
        AppHarness.screenshot(activity, File("target/start.png"))
        println("== Screenshot: target/start.png")
    }
}
