package app.core

/**
 * The user the reports are about.
 */
interface ReportConfig {
    fun clearUser()
}
