package app.core

/** Name the app uses for kotlinx.coroutines' MutableSharedFlow. */
typealias ActionFlow<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
