package app.core

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Firebase runs only where the app carries its Firebase settings; without them
 * FirebaseApp.initializeApp gives null and Firebase stays off. Once it is up, the push service is
 * set up too.
 */
class FirebaseConfigImp(
    private val context: Context,
    private val pushService: PushService
) : AnalyticsConfig<FirebaseConfigUser> {

    @Volatile
    var isConfigured: Boolean = false
        private set

    override fun configure() {
        if (!isConfigured) {
            isConfigured = FirebaseApp.initializeApp(context) != null
            if (isConfigured) {
                pushService.initialize()
            }
        }
    }

    override fun setUser(user: FirebaseConfigUser) {
        configure()
        if (isConfigured) {
            FirebaseAnalytics.getInstance(context).setUserId(user.userId)
            FirebaseCrashlytics.getInstance().setUserId(user.userId)
        }
    }

    override fun clearUser() {
        if (isConfigured) {
            FirebaseAnalytics.getInstance(context).setUserId(null)
            FirebaseCrashlytics.getInstance().setUserId("")
        }
    }
}
