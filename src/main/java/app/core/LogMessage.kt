package app.core

/** A crash-report log entry under the name the online unit gives it. */
typealias LogMessage = CrashlyticsLog
