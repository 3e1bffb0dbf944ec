package cab.snapp.driver

import cab.snapp.driver.services.HMSMessagingService
import com.huawei.hms.push.RemoteMessage
import com.webengage.sdk.android.WebEngage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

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
}
