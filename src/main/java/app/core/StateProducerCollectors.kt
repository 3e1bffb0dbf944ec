package app.core

import kotlinx.coroutines.flow.FlowCollector

/** [StateProducer.collectEvents] with the events handed to a FlowCollector. */
fun <S, E> StateProducer<S, E>.collectEvents(collector: FlowCollector<E>) = collectEvents { collector.emit(it) }
