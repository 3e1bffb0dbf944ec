/*
 * Handles Huawei push messages and tokens. Each message first triggers report module
 * initialization. Its data map is then forwarded to WebEngage only when "source" equals
 * "webengage". Token handling is split across two overloads, both of which ignore null or empty
 * tokens. The single-argument overload registers the token with WebEngage as the Huawei
 * registration ID. The two-argument overload passes it to the application's push token callback.
 */
package cab.snapp.driver.services

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import cab.snapp.driver.App
import app.core.ReportModuleInitializer
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.webengage.sdk.android.WebEngage

@StabilityInferred(parameters = 1)
class HMSMessagingService : HmsMessageService() {

    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)
        try {
            val reportModuleInitializer: ReportModuleInitializer = application as ReportModuleInitializer
            reportModuleInitializer.initializeReportModuleIfNotInitializedYet()
        } catch (exception: Exception) {
            // Ignore
        }
        // A null message gives a null map, and the "== true" comparison treats that as no match.
        val messageMap = message?.dataOfMap
        if (messageMap?.containsKey("source") == true && messageMap["source"] == "webengage") {
            WebEngage.get()
                .receive(messageMap)
        }
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        if (!token.isNullOrEmpty()) {
            WebEngage.get().setHuaweiRegistrationID(token)
        }
    }

    override fun onNewToken(token: String?, belongId: Bundle?) {
        super.onNewToken(token, belongId)
        if (!token.isNullOrEmpty()) {
            // A hard cast that throws if the application is not App; this overload does not inform
            // WebEngage.
            val application = application as App
            application.getPushTokenUpdateCallback()?.onTokenRefreshed(token)
        }
    }
}
