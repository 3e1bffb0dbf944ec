package app.core

/**
 * Set-up and user of one provider. configure may be called any number of times.
 */
interface AnalyticsConfig<U> {
    fun configure()

    fun setUser(user: U)

    fun clearUser()
}
