/*
 * Wraps an AnalyticsUser and delegates every member of that interface to it.
 */
package app.core

data class WebEngageAnalyticsUser(
    private val analyticsUser: AnalyticsUser
) : AnalyticsUser by analyticsUser
