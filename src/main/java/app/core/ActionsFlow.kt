package app.core

/** Name the app uses for kotlinx.coroutines' MutableSharedFlow. */
typealias ActionsFlow<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
