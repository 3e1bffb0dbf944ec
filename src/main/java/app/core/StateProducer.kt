package app.core

/**
 * A unit's UI state of type [S], changed by its interactor through reducers, and the events of
 * type [E] its view sends back.
 */
interface StateProducer<S, E> {
    val value: S

    val presenterHandler: PresenterHandler<S, E>

    /** [reducer] gets the state both as receiver and as its argument: `{ copy(..) }` or `{ it.copy(..) }`. */
    fun update(reducer: S.(S) -> S)

    /** [update] for Java callers, whose lambdas take the state alone: `update(s -> s.copy(..))`. */
    fun update(reducer: java.util.function.UnaryOperator<S>) = update { s: S -> reducer.apply(s) }

    fun emit(reducer: (S) -> S)

    /** Hands each event the view sends to [collector], for as long as the presenter scope lives. */
    fun collectEvents(collector: suspend (E) -> Unit)
}
