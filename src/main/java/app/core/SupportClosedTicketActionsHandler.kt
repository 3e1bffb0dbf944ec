/*
 * Suspends while routing each closed-ticket action to ClosedTicketActionCollector.
 */
package app.core

suspend fun handleSupportClosedTicketActions(interactor: SupportActiveTicketInteractor) {
    interactor.supportClosedTicketActions.collect(
        ClosedTicketActionCollector(interactor),
    )
}
