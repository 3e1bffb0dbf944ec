package app.core

/** A shared stream of values, under the name the support ride history takes its streams by. */
typealias FlowSharedSource<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
