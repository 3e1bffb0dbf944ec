/*
 * Force-fetches the support tickets and records the outcome in the interactor's state, as a
 * Success load state carrying the result or as an Error state.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketResponse
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun fetchActiveTickets(interactor: SupportActiveTicketInteractor) {
    runCatching {
        interactor.dataProvider.fetchTickets(forceFetch = true)
    }.onSuccess {
        // Both branches set isLoading to false, so loading ends however the fetch finishes.
        interactor.state.update { previousState -> previousState.copy(isLoading = false, loadState = SupportActiveTicketsUiState.LoadState.Success(it.result)) }
    }
        ?.onFailure {
            // Cancellation is passed on; any other failure moves the state to Error.
            if (it is CancellationException) throw it
            interactor.state.update { previousState -> previousState.copy(isLoading = false, loadState = SupportActiveTicketsUiState.LoadState.Error) }
        }
}
