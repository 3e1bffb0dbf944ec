/*
 * Collects closed-ticket actions and handles only NAVIGATE_BACK, detaching the closed-ticket
 * screen; other actions are ignored.
 */
package app.core

import cab.snapp.driver.support.units.supportClosedTicket.api.SupportClosedTicketActions
import kotlinx.coroutines.flow.FlowCollector

class ClosedTicketActionCollector(
    private val interactor: SupportActiveTicketInteractor,
) : FlowCollector<SupportClosedTicketActions> {
    override suspend fun emit(value: SupportClosedTicketActions) {
        when (value) {
            // The cast throws ClassCastException if the router is any other type.
            SupportClosedTicketActions.NAVIGATE_BACK -> {
                (interactor.router as SupportActiveTicketRouter).detachClosedTicket()
            }
            else -> {}
        }
    }
}
