/*
 * Handles a ride-history item tap. It publishes the chosen ride info (when present), opens ride
 * details and marks support as pending. It then collects ticket updates; once a sent ticket
 * arrives, it closes the details, resets the sending status, refreshes the active-ticket count and
 * clears the pending flag.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import kotlinx.coroutines.flow.filter

class RideHistoryItemClicked(private val interactor: SupportInteractor, private val rideHistoryInfo: RideHistoryInfo?) {
    suspend operator fun invoke() {
        rideHistoryInfo?.let { interactor.rideHistoryInfo.emit(it) }
        interactor.router.attachRideDetails()
        interactor.hasPendingSupport = true
        // This collect suspends for as long as the flow emits. Clearing hasPendingSupport does not
        // end it; it only makes the filter drop later emissions until the flag is set again.
        interactor.ticketRepository
            .ticketEntity
            .let { ticketEntityFlow -> ticketEntityFlow.filter { interactor.hasPendingSupport } }
            .collect {
                if (it.isTicketSent == true) {
                    interactor.router.detachRideDetails()
                    interactor.ticketRepository.resetTicketSendingStatus()
                    interactor.apply {
                        fetchActiveTicketsCount()
                        hasPendingSupport = false
                    }
                }
            }
    }
}
