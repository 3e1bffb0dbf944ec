package app.core

/** Obfuscated name of kotlinx.coroutines' SharedFlow. */
typealias rL1<T> = kotlinx.coroutines.flow.SharedFlow<T>
