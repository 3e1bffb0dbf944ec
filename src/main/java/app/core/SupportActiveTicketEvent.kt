/*
 * Defines the four things the driver can do on the open-tickets list, plus one PresenterHandler
 * extension per event, each of which just hands the matching event to handleEvent.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem

/** What the driver does on the list of open tickets. */
sealed class SupportActiveTicketEvent {
    object CloseClicked : SupportActiveTicketEvent()
    object ClosedTicketsClicked : SupportActiveTicketEvent()
    /**
     * Carries the tapped ticket itself inside the event.
     */
    data class ActiveTicketItemClicked(val supportTicketItem: SupportTicketItem) : SupportActiveTicketEvent()
    /**
     * Sent by onDismiss below to clear the error message that is shown.
     */
    object ResetShowMessage : SupportActiveTicketEvent()
}

/**
 * The back press is reported as CloseClicked.
 */
fun PresenterHandler<SupportActiveTicketUiState, SupportActiveTicketEvent>.onBackClicked() = handleEvent(SupportActiveTicketEvent.CloseClicked)

fun PresenterHandler<SupportActiveTicketUiState, SupportActiveTicketEvent>.onCloseTicketClicked() = handleEvent(SupportActiveTicketEvent.ClosedTicketsClicked)

fun PresenterHandler<SupportActiveTicketUiState, SupportActiveTicketEvent>.onTicketClicked(ticket: SupportTicketItem) =
    handleEvent(SupportActiveTicketEvent.ActiveTicketItemClicked(ticket))

fun PresenterHandler<SupportActiveTicketUiState, SupportActiveTicketEvent>.onDismiss() = handleEvent(SupportActiveTicketEvent.ResetShowMessage)
