/*
 * Keeps one process-wide ReportComponent, built by Dagger from the values passed to create or
 * createAndGet. The first build wins: while a component exists, later calls ignore their
 * arguments. getComponentOrThrow works only after one of those calls has run.
 */
package app.core

import android.app.Application
import cab.snapp.report.R

object ReportSdkInitializer {

    /**
     * Volatile, so a component stored by one thread is visible to threads that read it afterwards.
     */
    @Volatile
    private var component: ReportComponent? = null

    fun getComponentOrThrow(): ReportComponent {
        return component ?: throw NullPointerException("component must not be null")
    }

    /**
     * JvmOverloads gives Java callers overloads that leave out the trailing optional token-refresh
     * API and crash message.
     */
    @JvmOverloads
    fun create(
        application: Application,
        reportSendingPermissions: ReportSendingPermissions,
        reportProvidersKey: ReportProvidersKey,
        smallNotificationResDrawable: SmallNotificationResDrawable,
        firebaseTokenRefreshApi: FirebaseTokenRefreshApi? = null,
        appMetricaNonFatalCrashMessage: String? = null
    ) {
        if (component == null) {
            // When no crash message is passed, the default is read from the report module's string
            // resource through application.
            component = DaggerReportComponent.builder()
                .bindApp(application)
                .bindAnalyticsProvidersKey(reportProvidersKey)
                .bindSmallNotificationResDrawable(smallNotificationResDrawable)
                .bindAnalyticsSendingPermissions(reportSendingPermissions)
                .bindFirebaseTokenRefreshApi(firebaseTokenRefreshApi)
                .bindAppMetricaNonFatalCrashMessage(
                    appMetricaNonFatalCrashMessage
                        ?: application.getString(R.string.default_app_metrica_nonfatal_crash_message)
                )
                .build()
        }
    }

    @JvmOverloads
    fun createAndGet(
        application: Application,
        reportSendingPermissions: ReportSendingPermissions,
        reportProvidersKey: ReportProvidersKey,
        smallNotificationResDrawable: SmallNotificationResDrawable,
        firebaseTokenRefreshApi: FirebaseTokenRefreshApi? = null,
        appMetricaNonFatalCrashMessage: String? = null
    ): ReportComponent {
        if (component == null) {
            create(
                application,
                reportSendingPermissions,
                reportProvidersKey,
                smallNotificationResDrawable,
                firebaseTokenRefreshApi,
                appMetricaNonFatalCrashMessage
            )
        }
        // Non-null here, because create assigns component whenever it was null.
        return component!!
    }
}
