/*
 * A single-method contract for logging a text payload under a tag.
 */
package app.core

interface ChuckerLogger {
    fun log(tag: String, payload: String)
}
