/*
 * Collects the interactor's submit-ticket action flow and, on NAVIGATION_BACK, has the router
 * detach the submit-ticket unit; every other action is ignored.
 */
package app.core

import cab.snapp.driver.support.units.supportSubmitTicket.api.SupportSubmitTicketActions
import kotlinx.coroutines.flow.FlowCollector

class SubcategoryDetailActionsCollector(private val interactor: SupportSubcategoryDetailInteractor) {
    suspend operator fun invoke() {
        // collect suspends for as long as the flow keeps emitting, so this call returns only when
        // the flow completes or the coroutine is cancelled.
        interactor.supportSubmitTicketActions.collect(NavigationBackCollector(interactor))
    }


    class NavigationBackCollector(private val interactor: SupportSubcategoryDetailInteractor) : FlowCollector<SupportSubmitTicketActions> {
        override suspend fun emit(value: SupportSubmitTicketActions) {
            if (value == SupportSubmitTicketActions.NAVIGATION_BACK) {
                (interactor.router as SupportSubcategoryDetailRouter).detachSupportSubmitTicket()
            }
        }
    }
}
