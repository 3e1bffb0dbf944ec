/*
 * Suspending use case that emits NAVIGATION_BACK into the interactor's address-info action flow.
 */
package app.core

import cab.snapp.driver.auth.units.addressinfo.api.AddressInfoActions

internal class AddressInfoNavigationBackClick(
    private val interactor: AddressInfoInteractor,
) {
    suspend operator fun invoke() {
        interactor.addressInfoActions.emit(AddressInfoActions.NAVIGATION_BACK)
    }
}
