/*
 * Loads closed support tickets into screen state. On success it applies HistoryLoaded, on a
 * DataLayerError it applies ErrorLoaded, and any other failure leaves the state unchanged.
 */
package app.core

import cab.snapp.driver.network.models.DataLayerError

suspend fun SupportClosedTicketInteractor.fetchTickets() {
    runCatching { dataProvider.fetchTickets() }
        .onFailure {
            if (it is DataLayerError) {
                state.update { s -> ErrorLoaded(it)(s) as SupportCloseTicketUiState }
            }
        }
        .onSuccess { tickets ->
            state.update { HistoryLoaded(tickets)(it) as SupportCloseTicketUiState }
        }
}
