/*
 * Feature hook whose config and app-start callbacks only reject null arguments and do nothing
 * else, so registering it leaves startup unchanged.
 */
package app.core;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class ConfigurableInitializer implements AppFeature<InitializerConfig> {
    public static final int $stable = 0;

    @Override
    public void applyConfig(InitializerConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
    }

    @Override
    public void onAppStart(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
