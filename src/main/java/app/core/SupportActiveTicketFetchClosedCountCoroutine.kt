/*
 * Fetches inactive tickets and stores their count in state; a failed call or a null count leaves
 * closeTicketsCount unchanged.
 */
package app.core

internal suspend fun SupportActiveTicketInteractor.fetchClosedTicketsCount() {
    runCatching {
        dataProvider.fetchTickets(active = false)
    }.onSuccess { result ->
        result.count?.let { count ->
            state.update { copy(closeTicketsCount = count) }
        }
    }
}
