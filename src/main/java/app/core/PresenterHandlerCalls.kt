package app.core

/** The names under which the units' views hand their events to the presenter handler. */
fun <E> PresenterHandler<*, E>.onEvent(event: E) = handleEvent(event)

fun <E> PresenterHandler<*, E>.onAction(event: E) = handleEvent(event)

fun <E> PresenterHandler<*, E>.sendEvent(event: E) = handleEvent(event)

fun <E> PresenterHandler<*, E>.emit(event: E) = handleEvent(event)

/** [StateProducer.update] with a plain function of the state (a reducer object or reference), or named as the change it makes. */
fun <S, E> StateProducer<S, E>.update(event: (S) -> S) = update { s: S -> event(s) }
