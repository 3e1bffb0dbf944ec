package app.core

/** Obfuscated name of kotlinx.coroutines' StateFlow. */
typealias wU1<T> = kotlinx.coroutines.flow.StateFlow<T>
