package app.core

/**
 * Holds the set-up of every provider module, so that signing out clears the user everywhere.
 */
interface ReportConfig {
    fun registerConfig(config: AnalyticsConfig<*>)

    fun clearUser()
}
