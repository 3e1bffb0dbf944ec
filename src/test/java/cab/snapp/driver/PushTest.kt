package cab.snapp.driver

import android.content.pm.PackageManager
import android.os.Bundle
import cab.snapp.driver.AppHarness.idleUntil
import cab.snapp.driver.AppHarness.onScreen
import cab.snapp.driver.services.BalyFirebaseMessagingService
import io.sentry.Sentry
import io.sentry.SentryEvent
import cab.snapp.driver.services.HMSMessagingService
import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.messaging.RemoteMessage as FcmMessage
import com.huawei.hms.push.RemoteMessage
import com.webengage.sdk.android.WebEngage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Push messages and tokens, and reports. */
class PushTest : AppTest() {
    /** HMS push (this device has no Google Play services) hands WebEngage its messages; the new push token, as HMS hands it, goes to WebEngage and, through the app's push service, Freshchat. */
    @Test
    fun hmsPushReachesWebEngage() {
        val service = Robolectric.buildService(HMSMessagingService::class.java).create().get()
        val message = mapOf("source" to "webengage", "title" to "Hello")
        service.onMessageReceived(RemoteMessage(message))
        service.onMessageReceived(RemoteMessage(mapOf("source" to "other")))
        assertEquals(message, WebEngage.get().receivedMessages.last())
        service.onNewToken("hms-token", Bundle())
        assertEquals("hms-token", WebEngage.get().huaweiRegistrationID)
        assertEquals("hms-token", Freshchat.getInstance(RuntimeEnvironment.getApplication()).pushRegistrationToken)
    }

    /** FCM hands Freshchat its own messages (never WebEngage) and, through the app's push service, the new token. */
    @Test
    fun fcmPushReachesFreshchat() {
        val service = Robolectric.buildService(BalyFirebaseMessagingService::class.java).create().get()
        val freshchat = Freshchat.getInstance(RuntimeEnvironment.getApplication())
        val message = mapOf("source" to "freshchat_user", "body" to "New reply")
        service.onMessageReceived(FcmMessage.Builder("app").setData(message).build())
        assertEquals(message, freshchat.handledMessages.last())
        assertFalse(message in WebEngage.get().receivedMessages)
        service.onNewToken("fcm-token")
        assertEquals("fcm-token", freshchat.pushRegistrationToken)
    }

    /**
     * The app's reports reach the report module's providers: the location prompt's event WebEngage, the
     * start's non-fatal (this device has no Google Play services) Sentry, here given a DSN (the app's is blank);
     * the Prod flavour runs no ANR watchdog.
     */
    @Test
    fun reportsReachTheProviders() {
        val sent = mutableListOf<SentryEvent>()
        Sentry.init { it.dsn = "http://key@localhost/1"; it.isSendClientReports = false; it.setBeforeSend { event, _ -> synchronized(sent) { sent += event }; null } }
        val prompts = { WebEngage.get().analytics().trackedEvents.count { it == "LocationPromptDisplayed" } }
        val before = prompts()
        try {
            AppHarness.signIn("09121000035")
            AppHarness.prepareDevice()
            val activity = AppHarness.launch().get()
            assertTrue(idleUntil { onScreen(activity, "Location access needed") })
            assertEquals(before + 1, prompts())
            assertTrue(idleUntil { synchronized(sent) { sent.any { it.throwable is PackageManager.NameNotFoundException } } })
            assertTrue(Thread.getAllStackTraces().keys.none { it.name == "|ANR-WatchDog|" })
        } finally {
            Sentry.close()
        }
    }
}
