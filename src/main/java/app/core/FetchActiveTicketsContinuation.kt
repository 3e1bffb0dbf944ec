package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketResponse
import cab.snapp.driver.network.models.DataLayerError

internal suspend fun fetchActiveTickets(interactor: SupportActiveTicketInteractor) {
    runCatching {
        // forceFetch = true asks the provider for a fresh list on every call.
        interactor.dataProvider.fetchTickets(forceFetch = true)
    }.onSuccess {
        interactor.state.update { previousState -> previousState.copy(isLoading = false, loadState = SupportActiveTicketsUiState.LoadState.Success(it.result)) }
    }
        ?.onFailure {
            // Only a DataLayerError moves the state to Error; any other failure leaves isLoading
            // and loadState as they were.
            if (it is DataLayerError) {
                interactor.state.update { previousState -> previousState.copy(isLoading = false, loadState = SupportActiveTicketsUiState.LoadState.Error) }
            }
        }
}
