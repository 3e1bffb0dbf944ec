package app.core

import cab.snapp.driver.App
import com.google.android.play.core.appupdate.AppUpdateInfo

/** The update step started when an update is available: requests it from the first resumed activity. */
class InAppUpdateContinuation(private val app: App, private val appUpdateInfo: AppUpdateInfo) {
    suspend operator fun invoke() = UpdateAvailableCollector(app, appUpdateInfo).collect()
}
