/*
 * Registers a CrashReporter for a list of Crashlytics levels.
 */
package app.core;

import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel;

import java.util.List;

public interface CrashlyticsRegistrar {
   void registerCrashlytics(CrashReporter crashReporter, List<? extends CrashlyticsLevel> levels);
}
