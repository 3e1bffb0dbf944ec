/*
 * Helpers that default a nullable Boolean and map true/false to 1/0.
 */
package app.core

fun Boolean?.thisOrValue(value: Boolean = false) = this ?: value

fun Boolean.toInt() = if (this) 1 else 0
