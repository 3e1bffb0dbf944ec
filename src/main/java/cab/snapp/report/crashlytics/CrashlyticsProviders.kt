package cab.snapp.report.crashlytics

/** The crash-report services a non-fatal exception can be sent to. */
enum class CrashlyticsProviders {
    AppMetrica,
    Firebase,
}
