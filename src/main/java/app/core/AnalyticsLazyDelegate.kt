package app.core

import kotlin.reflect.KProperty

/**
 * Looks the provider up on first access and keeps it; a failed lookup is tried again next time.
 */
class AnalyticsLazyDelegate {
    private val providerAnalytics by lazy { ReportModule.getComponentOrThrow().providerAnalytics() }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): AnalyticsProvider = providerAnalytics
}
