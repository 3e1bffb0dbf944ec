/*
 * Reads the cached restricted-apps entity. When its turing value is positive, it computes a result
 * from the auth token and package manager, then sends that result and records the time in the
 * presenter's scope, with failures going to TuringErrorHandler.
 */
package app.core

import kotlinx.coroutines.launch

class TuringStatusCheck(private val interactor: RootPresenter) {
    suspend fun checkForTuringStatus() {
        val entity = interactor.dataProvider.restrictedAppsRepository.restrictedAppsEntity.value
        entity?.let { restrictedAppsEntity ->
            if (restrictedAppsEntity.turing > 0L) {
                val turingValue = TuringValueCalculator(interactor.accountManager.getAuthToken() ?: "", interactor.packageManager)
                    .getTuringValue(restrictedAppsEntity.turing)
                turingValue?.let {
                    interactor.presenterScope.launch(TuringErrorHandler()) {
                        interactor.dataProvider.sendTuringTestResults(it)
                        interactor.turingTimeDiff.registerTime()
                    }
                }
            }
        }
    }
}
