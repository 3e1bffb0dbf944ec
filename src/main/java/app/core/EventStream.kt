package app.core

/** Name the app uses for kotlinx.coroutines' MutableSharedFlow. */
typealias EventStream<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
