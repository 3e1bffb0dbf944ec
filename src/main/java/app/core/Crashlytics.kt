/*
 * Lets CrashlyticsRegistrar also be used under the name Crashlytics.
 */
package app.core

typealias Crashlytics = CrashlyticsRegistrar
