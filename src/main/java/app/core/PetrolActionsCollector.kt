/*
 * Maps each petrol unit action to a profile interactor step: a back request emits DETACH on the
 * user information actions, DETACH calls detachPetrol, and DETACHED emits NAVIGATE_BACK only while
 * the profile is unapproved.
 */
package app.core

import cab.snapp.driver.models.actions.MenuUnitsActions
import cab.snapp.driver.profile.units.petrol.api.PetrolActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Reacts to actions coming from the petrol unit on behalf of the profile interactor.
class PetrolActionsCollector(val presenter: ProfileInteractor, val scope: CoroutineScope) : FlowCollector<PetrolActions> {
    override suspend fun emit(value: PetrolActions) {
        when (value) {
            PetrolActions.NAVIGATE_BACK -> {
                presenter.userInformationActions.emit(MenuUnitsActions.DETACH); return
            }
            PetrolActions.DETACHED -> {
                // The scope serves only as a non-null receiver, so the emit runs exactly when
                // isProfileApproved returns false.
                scope.takeIf { !presenter.dataProvider.isProfileApproved() }?.let {
                    presenter.userInformationActions.emit(MenuUnitsActions.NAVIGATE_BACK)
                }
            }
            PetrolActions.DETACH -> presenter.detachPetrol()
            else -> Unit
        }
    }
}
