package app.core

/** Name the app uses for kotlinx.coroutines' StateFlow. */
typealias CallStateFlow<T> = kotlinx.coroutines.flow.StateFlow<T>
