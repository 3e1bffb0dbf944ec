package cab.snapp.driver

import backend.brokerPort
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A test that starts the app: the backend comes first, and each test ends its process (AppHarness.endProcess). */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backendFirst() {
            // A test class in another graphics mode runs in a Robolectric sandbox of its own, whose
            // AppHarness starts its own backend and broker and points the JVM-wide settings at them:
            // each class points them back at its sandbox's.
            System.setProperty("driver.backend.url", AppHarness.backend.url)
            System.setProperty("mqtt.port", "$brokerPort")
        }
    }

    @After
    fun endProcess() = AppHarness.endProcess()
}
