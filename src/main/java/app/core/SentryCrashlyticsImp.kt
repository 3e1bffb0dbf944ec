package app.core

import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import io.sentry.Breadcrumb
import io.sentry.Sentry

/**
 * Messages become breadcrumbs of the next Sentry event; throwables are sent as events. Sentry
 * drops both while it is off.
 */
class SentryCrashlyticsImp : CrashReporter {

    override fun logExceptionMessage(level: CrashlyticsLevel, crashlyticsLog: CrashlyticsLog) {
        Sentry.addBreadcrumb(Breadcrumb().apply {
            message = level.name
            category = crashlyticsLog.category
            crashlyticsLog.dataMap.forEach { (key, value) -> setData(key, value) }
        })
    }

    override fun logNonFatalException(level: CrashlyticsLevel, throwable: Throwable) {
        Sentry.captureException(throwable)
    }
}
