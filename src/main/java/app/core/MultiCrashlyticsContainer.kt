/*
 * Fans crash reports out to registered reporters. Each registration pairs a reporter with the
 * levels it accepts, and both log methods forward a report only to the reporters whose list holds
 * its level.
 */
package app.core

import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each report to every reporter registered for its level, in registration order.
 */
class MultiCrashlyticsContainer : CrashlyticsRegistrar, CrashReporter {
    /**
     * Copy-on-write lets a reporter register while a report is being forwarded without disturbing
     * the loop.
     */
    private val reporters = CopyOnWriteArrayList<Pair<CrashReporter, List<CrashlyticsLevel>>>()

    override fun registerCrashlytics(crashReporter: CrashReporter, levels: List<CrashlyticsLevel>) {
        // Registering the same reporter twice makes it receive each matching report twice.
        reporters.add(crashReporter to levels)
    }

    override fun logExceptionMessage(level: CrashlyticsLevel, crashlyticsLog: CrashlyticsLog) {
        for ((reporter, levels) in reporters) {
            if (level in levels) reporter.logExceptionMessage(level, crashlyticsLog)
        }
    }

    override fun logNonFatalException(level: CrashlyticsLevel, throwable: Throwable) {
        for ((reporter, levels) in reporters) {
            if (level in levels) reporter.logNonFatalException(level, throwable)
        }
    }
}
