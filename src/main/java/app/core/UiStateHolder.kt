package app.core

/** A unit's UI state and the events of its view, as some units name their state producer. */
typealias UiStateHolder<S, E> = StateProducer<S, E>
