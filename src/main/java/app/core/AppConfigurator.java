/*
 * Implements the AppFeature hooks for AppConfig with no behavior: applyConfig and onAppStart only
 * throw if their argument is null.
 */
package app.core;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class AppConfigurator implements AppFeature<AppConfig> {
    public static final int $stable = 0;

    @Override
    public void applyConfig(AppConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
    }

    @Override
    public void onAppStart(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
