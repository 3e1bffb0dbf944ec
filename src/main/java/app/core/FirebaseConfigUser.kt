/*
 * Forwards all AnalyticsUser members to the wrapped user by delegation.
 */
package app.core

data class FirebaseConfigUser(
    private val analyticsUser: AnalyticsUser
) : AnalyticsUser by analyticsUser
