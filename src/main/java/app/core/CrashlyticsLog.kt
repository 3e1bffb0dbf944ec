/*
 * Pairs a string-to-string data map with an optional category that defaults to null.
 */
package app.core

data class CrashlyticsLog(
    val dataMap: Map<String, String>,
    val category: String? = null
)
