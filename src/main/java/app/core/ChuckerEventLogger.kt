/*
 * Passes each event's tag and payload to the Chucker collector, only while client visual
 * monitoring is enabled.
 */
package app.core

import com.chuckerteam.chucker.api.ChuckerCollector
import javax.inject.Inject

class ChuckerEventLogger @Inject constructor(
    @JvmField val collector: ChuckerCollector
) : ChuckerLogger {
    override fun log(tag: String, payload: String) {
        // The flag is read on every call, not once at construction.
        if (EndpointConfigManager.isClientVisualMonitoringEnabled()) {
            collector.onEventReceived(tag, payload)
        }
    }
}
