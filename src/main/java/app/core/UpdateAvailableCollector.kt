package app.core

import cab.snapp.driver.App
import kotlinx.coroutines.flow.filterNotNull
import app.core.K5

/**
 * Passes each non-null, live current activity to InAppUpdateRequester until the flow ends.
 */
class UpdateAvailableCollector(private val app: App, private val updateInfo: K5) {
    suspend fun collect() = ActivityFlowFilter(app.currentActivityFlow.filterNotNull())
        .collect(InAppUpdateRequester(app, updateInfo))
}
