/*
 * ProviderCrashlyticsDelegate names CrashlyticsDelegate; both refer to one type.
 */
package app.core

typealias ProviderCrashlyticsDelegate = CrashlyticsDelegate
