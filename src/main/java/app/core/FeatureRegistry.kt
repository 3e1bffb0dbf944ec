/*
 * Keeps one feature instance per concrete class. Registering applies the feature's config once,
 * onAppStart passes the context to every stored feature, and getFeature looks a feature up by
 * class and casts it.
 */
package app.core

import android.content.Context
import kotlin.reflect.KClass

class FeatureRegistry {
    private val features = mutableMapOf<KClass<*>, AppFeature<*>>()

    fun onAppStart(context: Context) {
        features.forEach { (_, feature) ->
            feature.onAppStart(context)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <F : AppFeature<*>> getFeature(
        featureCls: KClass<F>
    ): F {
        return features[featureCls] as F
    }

    fun <ConfigType : FeatureConfig> registerFeature(
        feature: AppFeature<ConfigType>, featureConfig: ConfigType
    ) {
        // A second registration of the same class is ignored, so its new config is never applied.
        if (features.containsKey(feature::class)) {
            return
        }
        feature.applyConfig(featureConfig)
        features[feature::class] = feature
    }
}
