/*
 * Collects the app's current activity flow, skipping nulls and destroyed or finishing activities,
 * and hands each remaining activity to InAppUpdateRequester.
 */
package app.core

import cab.snapp.driver.App
import kotlinx.coroutines.flow.filterNotNull
import com.google.android.play.core.appupdate.AppUpdateInfo

class UpdateAvailableCollector(private val app: App, private val updateInfo: AppUpdateInfo) {
    suspend fun collect() = ActivityFlowFilter(app.currentActivityFlow.filterNotNull())
        .collect(InAppUpdateRequester(app, updateInfo))
}
