package app.core

import android.content.Context

/**
 * A feature that FeatureRegistry configures once and starts with the app.
 */
interface AppFeature<ConfigType : FeatureConfig> {
    fun applyConfig(config: ConfigType)

    fun onAppStart(context: Context)
}
