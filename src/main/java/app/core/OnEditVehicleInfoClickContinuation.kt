/*
 * Fetches the vehicle info for editing. On success it attaches the edit screen and posts one state
 * update. A DataLayerError with status 404 still attaches the screen, with a second update. Any
 * other failure posts only a third update and attaches nothing.
 */
package app.core

import cab.snapp.driver.network.models.DataLayerError

class OnEditVehicleInfoClickContinuation(private val interactor: ProfileEditInteractor) {

    suspend operator fun invoke() {
        runCatching { interactor.dataProvider.fetchEditVehicleInfo() }
            .onSuccess {
                interactor.router.attachEditVehicleInfo()
                interactor.state.update(StateUpdate(13))
            }.onFailure {
               when {
                   it is DataLayerError && it.errorStatus == 404 -> {
                       interactor.router.attachEditVehicleInfo()
                       interactor.state.update(StateUpdate(14))
                   }
                   else -> {
                       interactor.state.update(StateUpdate(15))
                   }
               }
            }
    }
}
