package app.core

import kotlinx.coroutines.flow.FlowCollector

/** Hands each of the view's events to [collector]. */
fun <S, E> StateProducer<S, E>.collectEvents(collector: FlowCollector<in E>) = collectEvents { collector.emit(it) }
