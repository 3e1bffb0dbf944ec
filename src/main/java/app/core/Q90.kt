package app.core

/** Obfuscated name of kotlinx.coroutines' Flow. */
typealias Q90<T> = kotlinx.coroutines.flow.Flow<T>
