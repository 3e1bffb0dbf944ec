/*
 * Pairs a value with its integer index; immutable and covariant in T.
 */
package app.core

data class IndexedValue<out T>(val index: Int, val value: T)
