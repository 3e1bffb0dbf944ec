/*
 * Wraps one string in a data class, so instances compare and copy by that value.
 */
package app.core

data class Extensions(val exampleExtension: String)
