package app.core

import cab.snapp.report.crashlytics.CrashlyticsProviders
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel

/** The process's crash reporter for code outside the units (the report module's, once it exists). */
object CrashlyticsHolder {
    val crashlytics: CrashlyticsHolder get() = this

    /** Reports [throwable] as non-fatal; before the report module exists it is dropped. */
    fun logNonFatalException(throwable: Throwable, vararg providers: CrashlyticsProviders) {
        runCatching { ReportModule.getComponentOrThrow().providerCrashlytics().logNonFatalException(CrashlyticsLevel.ERROR, throwable) }
    }
}
