/*
 * Gives CrashReporter the second name ProviderCrashlytics; both are one type.
 */
package app.core

typealias ProviderCrashlytics = CrashReporter
