/*
 * Wires Sentry into the report, analytics and crash-report registries. One user manager and one
 * crash reporter are made per module and shared. registerModule gives the manager to the report
 * config and the analytics tracker, and gives the reporter to both the tracker and the crashlytics
 * registrar.
 */
package app.core

import android.app.Application
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions

/**
 * Sentry events and crash reports. Crash reports of crashlyticsLevels go to Sentry.
 */
class SentryProviderModule(
    application: Application,
    sentryAndroidOptions: Sentry.OptionsConfiguration<SentryAndroidOptions>,
    private val crashlyticsLevels: List<CrashlyticsLevel>,
    private val supportedEvents: Map<String, String>
) {
    val sentryConfigImp = SentryUserManager(application, sentryAndroidOptions)

    private val sentryCrashlyticsImp = SentryCrashlyticsImp()

    fun registerModule(reportConfig: ReportConfig, analytics: AnalyticsManager, crashlytics: CrashlyticsRegistrar) {
        reportConfig.registerConfig(sentryConfigImp)
        // Each event's value is cast to EventMapping, so a value of any other type throws
        // ClassCastException.
        analytics.registerAnalytics(
            SentryAnalyticsTracker(sentryConfigImp, { event -> event.value as EventMapping }, sentryCrashlyticsImp, supportedEvents)
        )
        crashlytics.registerCrashlytics(sentryCrashlyticsImp, crashlyticsLevels)
    }

    /**
     * Changes the user on the same manager that registerModule registered, so every registry sees
     * the new user.
     */
    fun updateUserConfig(user: SentryConfigUser) {
        sentryConfigImp.setUser(user)
    }
}
