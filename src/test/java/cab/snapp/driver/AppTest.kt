package cab.snapp.driver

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
            AppHarness.backend
        }
    }

    @After
    fun endProcess() = AppHarness.endProcess()
}
