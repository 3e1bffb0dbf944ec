/*
 * Collects subcategory actions for a SupportInteractor and reacts only to NAVIGATE_BACK; every
 * other action is ignored.
 */
package app.core

import cab.snapp.driver.support.units.support.publics.SupportActions
import cab.snapp.driver.support.units.supportSubcategory.api.SupportSubcategoryActions
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SubcategoryActionsCollector(private val interactor: SupportInteractor) :
    FlowCollector<SupportSubcategoryActions> {
    override suspend fun emit(value: SupportSubcategoryActions) {
        when (value) {
            SupportSubcategoryActions.NAVIGATE_BACK -> {
                // If either deep link is pending, back closes the whole support flow. Otherwise
                // the subcategory is detached and the active ticket count is refetched in the
                // presenter scope.
                if (interactor.transactionDeepLinkPending || interactor.rideHistoryDeepLinkPending) {
                    interactor.supportActions.accept(SupportActions.ACTION_CLOSE)
                } else {
                    interactor.router.detachSubcategory()
                    interactor.presenterScope.launch { interactor.fetchActiveTicketsCount() }
                }
            }
            else -> Unit
        }
    }
}
