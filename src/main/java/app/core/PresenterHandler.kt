package app.core

import kotlinx.coroutines.flow.StateFlow

/** What a unit's view gets from its state producer: the state to draw and where to send events. */
interface PresenterHandler<S, E> {
    val uiState: StateFlow<S>

    fun handleEvent(event: E)
}
