/*
 * Builds one WebEngageConfigImp and shares it. RegisterModule hands it to the report config and to
 * a tracker. UpdateUserConfig logs the user in through it, which starts WebEngage first if no
 * earlier call did.
 */
package app.core

import android.app.Application
import androidx.annotation.DrawableRes

/**
 * WebEngage analytics and its push registration. WebEngage takes no crash reports.
 */
class WebEngageProviderModule(
    application: Application,
    pushProvider: WebEngagePushProvider,
    webEngageKey: String,
    @DrawableRes smallIcon: Int,
    private val supportedEvents: Map<String, String>
) {
    val webEngageConfigImp = WebEngageConfigImp(application, pushProvider, webEngageKey, smallIcon)

    fun registerModule(reportConfig: ReportConfig, analytics: AnalyticsManager) {
        reportConfig.registerConfig(webEngageConfigImp)
        analytics.registerAnalytics(
            WebEngageTracker(webEngageConfigImp, { event -> event.value as EventMapping }, supportedEvents)
        )
    }

    fun updateUserConfig(user: WebEngageConfigUser) {
        webEngageConfigImp.setUser(user)
    }
}
