/*
 * Launches the app logged out and checks several things in one test: the sign-in screen shows, the
 * root router is a MainRouter, the backend got the config call, and both notification channels
 * exist.
 */
package cab.snapp.driver

import android.app.NotificationManager
import app.core.MainRouter
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun launcherAttachesRootThatFetchesConfigFromTheSettingAndShowsLoggedOut() {
        AppHarness.prepareDevice()
        val activity = AppHarness.launch().get()

        // Waiting for the sign-in text first lets start-up settle before the router and the
        // backend calls are read.
        assertTrue(AppHarness.idleUntil { AppHarness.onScreen(activity, "Sign in") })
        assertTrue((activity.application as App).rootRouter is MainRouter)
        assertTrue("POST /v3/driver/config" in AppHarness.backend.calls)
        // The process made the ride and chat notification channels.
        val channels = activity.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }
        assertTrue(channels.toString(), channels.containsAll(listOf(App.HIGH_IMPORTANCE_NOTIFICATION_CHANNEL_ID, App.CHAT_NOTIFICATION_CHANNEL_ID)))
    }
}
