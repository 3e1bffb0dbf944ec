package app.core

import android.content.Context
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Firebase Analytics and Crashlytics. Crash reports of crashlyticsLevels go to Crashlytics.
 */
class FirebaseProviderModule(
    private val context: Context,
    pushService: PushService,
    private val supportedEvents: Map<String, String>,
    private val crashlyticsLevels: List<CrashlyticsLevel>
) {
    val firebaseConfigImp = FirebaseConfigImp(context, pushService)

    private val firebaseCrashlyticsImp = FirebaseCrashlyticsImp(firebaseConfigImp)

    fun registerModule(reportConfig: ReportConfig, analytics: AnalyticsManager, crashlytics: CrashlyticsRegistrar) {
        reportConfig.registerConfig(firebaseConfigImp)
        analytics.registerAnalytics(
            AnalyticsLogger(
                FirebaseAnalytics.getInstance(context),
                firebaseCrashlyticsImp,
                firebaseConfigImp,
                { event -> event.value as EventMapping },
                supportedEvents
            )
        )
        crashlytics.registerCrashlytics(firebaseCrashlyticsImp, crashlyticsLevels)
    }

    fun updateUserConfig(user: FirebaseConfigUser) {
        firebaseConfigImp.setUser(user)
    }
}
