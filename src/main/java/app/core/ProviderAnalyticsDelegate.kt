/*
 * ProviderAnalyticsDelegate is another name for AnalyticsLazyDelegate; they are one type.
 */
package app.core

typealias ProviderAnalyticsDelegate = AnalyticsLazyDelegate
