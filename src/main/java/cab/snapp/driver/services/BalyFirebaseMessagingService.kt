/*
 * Handles incoming Firebase pushes and token refreshes. Each message may be logged to the app's
 * chucker logger, then the report module is initialized, then the message is routed: to Freshchat
 * if Freshchat recognizes it, otherwise to WebEngage when its data has "source" equal to
 * "webengage". Any other message is not routed. New tokens go to the application's push token
 * callback.
 */
package cab.snapp.driver.services

import androidx.compose.runtime.internal.StabilityInferred
import cab.snapp.driver.App
import app.core.ReportModuleInitializer
import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.webengage.sdk.android.WebEngage

@StabilityInferred(parameters = 1)
class BalyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // A safe cast, so an application that is not App skips logging instead of failing.
        val app = application as? App
        val chuckerLogger = app?.chuckerLogger
        if (chuckerLogger != null) {
            val data = remoteMessage.data
            data?.let {
                // Builds brace-wrapped text with one "key : value," line per entry, so data {a=1,
                // b=2} gives "{\na : 1,\nb : 2,\n}", trailing comma included.
                var content = "{\n"
                val keys = it.keys
                for (key in keys) {
                    val value = it[key]
                    content += "$key : $value,\n"
                }
                content += "}"
                chuckerLogger.log("Push Notification", content)
            }
        }
        try {
            // A failed cast or a failed initialization is swallowed, so routing below still runs.
            val reportModuleInitializer: ReportModuleInitializer = application as ReportModuleInitializer
            reportModuleInitializer.initializeReportModuleIfNotInitializedYet()
        } catch (exception: Exception) {
            // Ignore
        }
        // Freshchat is checked first, so a Freshchat message never reaches WebEngage even if it
        // carries "source".
        if (Freshchat.isFreshchatNotification(remoteMessage)) {
            Freshchat.handleFcmMessage(this, remoteMessage)
        } else if (remoteMessage.data.containsKey("source") && remoteMessage.data["source"] == "webengage") {
            WebEngage.get().receive(remoteMessage.data)
        }
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)

        // A hard cast that throws if the application is not App; a null callback drops the token.
        val application = application as App

        application.getPushTokenUpdateCallback()?.onTokenRefreshed(newToken)
    }

}
