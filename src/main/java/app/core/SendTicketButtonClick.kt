package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.TicketEntity

/**
 * Sends the driver's ticket with [ticketDescription] about the form's subcategory (and the ride or
 * transaction it holds). While it goes out the driver can't leave the form; once the support
 * holds it, the ticket store hears of the sent ticket (its id and title), which opens its chat. A
 * refusal shows why: the same ticket was sent a short while ago (with the minutes to wait), the
 * same subcategory was already asked about this ride, or an error.
 */
class SendTicketButtonClick(
    private val interactor: SupportSubmitTicketInteractor,
    private val ticketDescription: String,
) {
    suspend operator fun invoke() {
        val state = interactor.state
        val subcategory = state.value.supportSubcategory
        state.update { it.copy(allowNavigateBack = false, showError = false) }
        runCatching { interactor.ticketRepository.sendTicket(subcategory, ticketDescription) }
            .onSuccess { response ->
                when {
                    (response.err ?: 0) == 0 -> {
                        state.update { it.copy(sendTicketSuccessfully = true, description = "", allowNavigateBack = true) }
                        val current = interactor.ticketRepository.ticketEntity.lastValue()
                        interactor.ticketRepository.ticketEntity.emit(
                            TicketEntity(
                                callCenterNumber = current?.callCenterNumber,
                                unseenTicketsCount = current?.unseenTicketsCount,
                                isTicketSent = true,
                                id = response.ticketId,
                                category = subcategory?.id,
                                title = subcategory?.title,
                            )
                        )
                    }
                    (response.time ?: 0) > 0 -> state.update { it.copy(ticketingTTLErrorTime = response.time, allowNavigateBack = true) }
                    else -> state.update { it.copy(showRepeatedTicket = true, allowNavigateBack = true) }
                }
            }
            .onFailure { state.update { it.copy(showError = true, allowNavigateBack = true) } }
    }
}
