package app.core

/** A flow the ride units publish actions into and collect them from. */
typealias PublishFlow<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
