/*
 * Routes a callback result according to the kind fixed at construction. A token result is
 * forwarded to the app's token refresh handler. An update-info result is logged by its
 * availability code. When that code is 2, it also replaces app.updateJob with a coroutine on
 * Dispatchers.Default that runs the update continuation.
 */
package app.core

import cab.snapp.driver.App
import com.google.android.play.core.appupdate.AppUpdateInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind 0 handles a refreshed push token, any other kind handles an in-app update check result.
class AppListener(private val app: App, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // A null token is ignored, while a non-String result throws ClassCastException at
                // this cast.
                val token = result as String?
                if (token != null) {
                    app.onTokenRefreshed(token)
                }
            }
            else -> {
                val appUpdateInfo = result as AppUpdateInfo
                // Availability codes outside 0 to 3 fall through this when without logging or
                // action.
                when (appUpdateInfo.updateAvailability()) {
                    0 -> app.chuckerLogger.log("In-App Update", "unknown update state")
                    1 -> app.chuckerLogger.log("In-App Update", "App not available")
                    2 -> {
                        app.chuckerLogger.log("In-App Update", "Update available")
                        // The earlier job is cancelled first so that a repeated update check does
                        // not leave it referenced alongside the new one.
                        app.updateJob?.cancel()
                        app.updateJob = CoroutineScope(Dispatchers.Default).launch {
                            InAppUpdateContinuation(app, appUpdateInfo).invoke()
                        }
                    }
                    3 -> app.chuckerLogger.log("In-App Update", "Triggered update in progress")
                }
            }
        }
    }
}
