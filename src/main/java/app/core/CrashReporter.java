/*
 * Contract for reporting to crash logging, either a message log or a non-fatal Throwable, each
 * tagged with a CrashlyticsLevel.
 */
package app.core;

import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel;

public interface CrashReporter {
    void logExceptionMessage(CrashlyticsLevel level, CrashlyticsLog crashlyticsLog);

    void logNonFatalException(CrashlyticsLevel level, Throwable throwable);
}
