package app.core

import cab.snapp.driver.auth.units.addressinfo.api.AddressInfoActions

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for [AddressInfoActions] in [SignupInteractor]
 *
 */
class AddressInfoActionsCollector(private val interactorActions: SignupInteractor) :
    FlowCollector<AddressInfoActions> {
    /**
     * Handle [AddressInfoActions] code
     *
     * @param value [AddressInfoActions]
     */
    override suspend fun emit(value: AddressInfoActions) {
        // NAVIGATION_BACK closes the address step (CONTINUE: below). The cast throws
        // ClassCastException if the router is not a SignupRouter.
        if (value == AddressInfoActions.NAVIGATION_BACK) {
            ((interactorActions.router as SignupRouter).detachAddressInfoUnit())
        }
        // The saved address moves the signup on to the car's details.
        if (value == AddressInfoActions.CONTINUE) interactorActions.router.attachCarInfoUnit()
    }
}
