/*
 * Keeps the state in a MutableStateFlow, exposed read-only through presenterHandler.uiState. View
 * events go into a MutableSharedFlow, fed by handleEvent and drained by the coroutines that
 * collectEvents launches.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * [StateProducer] starting from [initialState]; [actionBinders] gives the scope the event
 * collectors run in, looked up when collectEvents is called.
 */
class StateProducerImpl<S, E>(
    initialState: S,
    actionBinders: () -> CoroutineScope,
) : StateProducer<S, E> {
    private val presenterScope = actionBinders
    private val state = MutableStateFlow(initialState)
    /**
     * There is no replay: an event sent while nothing collects is lost, and tryEmit drops events
     * once 64 wait unread.
     */
    private val events = MutableSharedFlow<E>(extraBufferCapacity = 64)

    override val value: S get() = state.value

    override val presenterHandler: PresenterHandler<S, E> = object : PresenterHandler<S, E> {
        override val uiState: StateFlow<S> = state.asStateFlow()

        override fun handleEvent(event: E) {
            events.tryEmit(event)
        }
    }

    /**
     * state.update may rerun the reducer if the state changes between its read and its write.
     */
    override fun update(reducer: S.(S) -> S) = state.update { it.reducer(it) }

    override fun emit(reducer: (S) -> S) = update(reducer)

    override fun collectEvents(collector: suspend (E) -> Unit) {
        presenterScope().launch { events.collect { collector(it) } }
    }
}
