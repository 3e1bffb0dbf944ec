/*
 * Lets report-module code name the core AnalyticsProvider as ProviderAnalytics; same type.
 */
package cab.snapp.reportmodule.analytics

typealias ProviderAnalytics = app.core.AnalyticsProvider
