package app.core

/** Name the app uses for kotlinx.coroutines' MutableSharedFlow. */
typealias SharedStream<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
