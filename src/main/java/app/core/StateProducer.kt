package app.core

/**
 * A unit's UI state of type [S], changed by its interactor through reducers, and the events of
 * type [E] its view sends back.
 */
interface StateProducer<S, E> {
    val value: S

    val presenterHandler: PresenterHandler<S, E>

    fun update(reducer: (S) -> S)

    fun emit(reducer: (S) -> S)

    /** Hands each event the view sends to [collector], for as long as the presenter scope lives. */
    fun collectEvents(collector: suspend (E) -> Unit)
}
