/*
 * Gives AnalyticsProvider the second name ProviderAnalytics; both name one type.
 */
package app.core

typealias ProviderAnalytics = AnalyticsProvider
