package app.core

/** Obfuscated name of kotlinx.coroutines' FlowCollector. */
typealias S90<T> = kotlinx.coroutines.flow.FlowCollector<T>
