/*
 * Wraps a language string; data class equality and hashing follow that value.
 */
package app.core

data class Language(val value: String)
