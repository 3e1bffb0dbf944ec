package app.core

import android.app.Application
import androidx.annotation.DrawableRes
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.WebEngageConfig

/**
 * Starts WebEngage once with the app's key and notification icon, and hands it the push token:
 * the FCM token now and on each refresh, or the HMS token (HMSMessagingService hands on HMS
 * refreshes itself).
 */
class WebEngageConfigImp(
    private val application: Application,
    private val pushProvider: WebEngagePushProvider,
    private val webEngageKey: String,
    @DrawableRes private val smallIcon: Int
) : AnalyticsConfig<WebEngageAnalyticsUser> {

    @Volatile
    private var configured = false

    @Synchronized
    override fun configure() {
        if (!configured) {
            configured = true
            WebEngage.engage(
                application,
                WebEngageConfig.Builder()
                    .setWebEngageKey(webEngageKey)
                    .setPushSmallIcon(smallIcon)
                    .build()
            )
            when (pushProvider) {
                is WebEngagePushProvider.Firebase -> {
                    pushProvider.pushService.getToken({ token -> WebEngage.get().setRegistrationID(token) })
                    pushProvider.pushService.registerForTokenUpdates { token -> WebEngage.get().setRegistrationID(token) }
                }

                is WebEngagePushProvider.Huawei ->
                    pushProvider.pushService.getToken({ token -> WebEngage.get().setHuaweiRegistrationID(token) })
            }
        }
    }

    override fun setUser(user: WebEngageAnalyticsUser) {
        configure()
        WebEngage.get().user().login(user.userId)
    }

    override fun clearUser() {
        if (configured) {
            WebEngage.get().user().logout()
        }
    }
}
