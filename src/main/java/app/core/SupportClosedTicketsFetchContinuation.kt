package app.core

import cab.snapp.driver.network.models.DataLayerError

suspend fun SupportClosedTicketInteractor.fetchTickets() {
    runCatching { dataProvider.fetchTickets() }
        .onFailure {
            // Failures other than DataLayerError are dropped and leave the state unchanged.
            if (it is DataLayerError) {
                state.update(ErrorLoaded(it))
            }
        }
        .onSuccess { tickets ->
            state.update(HistoryLoaded(tickets))
        }
}
