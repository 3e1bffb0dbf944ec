package cab.snapp.driver

import cab.snapp.driver.services.BalyFirebaseMessagingService
import cab.snapp.driver.services.HMSMessagingService
import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.messaging.RemoteMessage as FcmMessage
import com.huawei.hms.push.RemoteMessage
import com.webengage.sdk.android.WebEngage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Push messages and tokens (J34). */
class PushTest : AppTest() {
    /** J34: HMS push (this device has no Google Play services) hands WebEngage its messages and the new push token. */
    @Test
    fun hmsPushReachesWebEngage() {
        val service = Robolectric.buildService(HMSMessagingService::class.java).create().get()
        val message = mapOf("source" to "webengage", "title" to "Hello")
        service.onMessageReceived(RemoteMessage(message))
        service.onMessageReceived(RemoteMessage(mapOf("source" to "other")))
        assertEquals(message, WebEngage.get().receivedMessages.last())
        service.onNewToken("hms-token")
        assertEquals("hms-token", WebEngage.get().huaweiRegistrationID)
    }

    /** J34: FCM hands Freshchat its own messages (never WebEngage) and, through the app's push service, the new token. */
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
}
