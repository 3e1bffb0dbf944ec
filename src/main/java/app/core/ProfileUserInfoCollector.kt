/*
 * Turns each emitted profile into presenter UI state by running ProfileStateReducer on the current
 * state and casting the result.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfileEntity
import kotlinx.coroutines.flow.FlowCollector

class ProfileUserInfoCollector(private val interactor: UserInformationPresenter) :
    FlowCollector<ProfileEntity> {
    override suspend fun emit(value: ProfileEntity) {
        interactor.uiState.update { ProfileStateReducer(value)(it) as ProfileUiState }
    }

}
