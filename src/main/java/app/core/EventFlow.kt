package app.core

/** Name the app uses for kotlinx.coroutines' MutableSharedFlow. */
typealias EventFlow<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
