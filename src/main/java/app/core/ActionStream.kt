package app.core

/** Name the app uses for kotlinx.coroutines' MutableSharedFlow. */
typealias ActionStream<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
