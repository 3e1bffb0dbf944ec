/*
 * Lets CrashlyticsLog also be used under the name CrashlyticsLogMessage.
 */
package app.core

typealias CrashlyticsLogMessage = CrashlyticsLog
