package app.core

/** Name the app uses for kotlinx.coroutines' MutableSharedFlow. */
typealias ValueRelay<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
