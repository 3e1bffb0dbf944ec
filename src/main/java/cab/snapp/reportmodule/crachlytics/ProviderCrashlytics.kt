/*
 * Lets report-module code name the core CrashReporter as ProviderCrashlytics; same type.
 */
package cab.snapp.reportmodule.crachlytics

typealias ProviderCrashlytics = app.core.CrashReporter
