package cab.snapp.driver

import app.core.MainRouter
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun launcherAttachesRootThatFetchesConfigFromTheSettingAndShowsLoggedOut() {
        AppHarness.prepareDevice()
        val activity = AppHarness.launch().get()

        assertTrue(AppHarness.idleUntil { AppHarness.onScreen(activity, "Sign in") })
        assertTrue((activity.application as App).rootRouter is MainRouter)
        assertTrue("POST /v3/driver/config" in AppHarness.backend.calls)
    }
}
