/*
 * Wraps an analytics user and forwards all AnalyticsUser members to it by delegation.
 */
package app.core

data class SentryConfigUser(
    private val analyticsUser: AnalyticsUser
) : AnalyticsUser by analyticsUser
