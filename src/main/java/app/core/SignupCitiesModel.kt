/*
 * Wraps a list of DialogItem entries as one immutable value.
 */
package app.core

internal data class SignupCitiesModel(val cities: List<DialogItem>)
