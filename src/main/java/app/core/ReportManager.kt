package app.core

/** The report module's crash reporter, for code outside a unit (e.g. a composable). */
object ReportManager {
    val providerCrashlytics: CrashReporter by CrashlyticsDelegate()
}
