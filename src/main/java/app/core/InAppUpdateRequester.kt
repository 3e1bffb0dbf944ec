/*
 * Starts an in-app update from the first activity it is given. On that emission it sets the app's
 * flag, cancels any job the app holds, registers the update state listener, and then requests the
 * update for the given info, with an update type chosen from that info.
 */
package app.core

import android.app.Activity
import cab.snapp.driver.App
import kotlinx.coroutines.flow.FlowCollector
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager

class InAppUpdateRequester(
    private val app: App,
    private val updateInfo: AppUpdateInfo
) : FlowCollector<Activity> {
    override suspend fun emit(value: Activity) {
        // The flag is set before the request, so an activity emitted later skips every step below.
        if (!app.isReportInitialized) {
            app.isReportInitialized = true
            app.cancellableJob?.cancel()
            // listens to in-app update state changes.
            app.registerInAppUpdateStateListener()
            // requests the actual in-app update
            app.appUpdateHelper.requestInAppUpdate(
                appUpdateManager = app.appUpdateManager,
                appUpdateInfo = updateInfo,
                activity = value,
                appUpdateType = app.appUpdateHelper.getUpdateType(updateInfo),
                requestCode = 1996
            )
            app.chuckerLogger.log("In-App Update", "Request in-app update")
        }
    }
}

/** [InAppUpdateManager.requestInAppUpdate] with its update type and request code named. */
fun InAppUpdateManager.requestInAppUpdate(
    appUpdateManager: AppUpdateManager,
    appUpdateInfo: AppUpdateInfo,
    activity: Activity,
    appUpdateType: Int,
    requestCode: Int
): Boolean = requestInAppUpdate(appUpdateManager, appUpdateInfo, activity, appUpdateType, requestCode)
