/*
 * Keeps registered configs in a thread-safe set and forwards clearUser to every one of them.
 */
package app.core

import java.util.concurrent.CopyOnWriteArraySet

class ReportConfigImp : ReportConfig {
    private val configs = CopyOnWriteArraySet<AnalyticsConfig<*>>()

    override fun registerConfig(config: AnalyticsConfig<*>) {
        configs.add(config)
    }

    override fun clearUser() {
        configs.forEach { it.clearUser() }
    }
}
