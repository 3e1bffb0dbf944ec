/*
 * Answers key lookups for one app id by reading the map stored under that id in config.b.
 */
package app.core;

import com.google.android.gms.internal.measurement.zzo;
import com.google.android.gms.measurement.internal.zzgb;

import java.util.Map;

// Looks up a config value in the per-app map of the given config.
public final class MeasurementConfigLookup implements zzo {
    public final zzgb config;
    public final String appId;

    public MeasurementConfigLookup(zzgb config, String desiredAppId) {
        this.config = config;
        this.appId = desiredAppId;
    }

    @Override
    public final String zza(String key) {
        // Stays null when config.b has no map for appId, when the key is absent, or when the key
        // maps to null.
        String result = null;
        Map configValues = (Map) config.b.get(appId);
        if (configValues != null && configValues.containsKey(key)) {
            result = (String) configValues.get(key);
        }
        return result;
    }
}
