/*
 * Holds an optional status message; null means there is no message.
 */
package app.core

data class FakeAppStatus(
    val msg: String? = null
)
