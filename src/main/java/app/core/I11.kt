package app.core

/** Name the app uses for kotlinx.coroutines' MutableSharedFlow. */
typealias I11<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
