package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for new tokens in [DashboardInteractor]
 *
 */
class CollectNewTokenCollector(private val interactorActions: DashboardInteractor) : FlowCollector<String?> {
    /**
     * Updates the mqtt connection's username whenever a new token is received
     *
     * @param value received new token
     */
    override suspend fun emit(value: String?) {
        // Null tokens are ignored. The token itself is never passed to updateUsername.
        value?.let {
            interactorActions.mqttConnection.updateUsername()
        }
    }
}
