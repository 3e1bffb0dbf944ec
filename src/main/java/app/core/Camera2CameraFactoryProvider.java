/*
 * Supplies CameraX with a Camera2CameraFactory built from the given context, thread config, camera
 * selector, open-retry timeout, CameraX config and stream spec calculator. Variant 0 first checks
 * that the context and thread config are non-null. Every other variant builds the same factory
 * without those checks.
 */
package app.core;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2CameraFactory;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraThreadConfig;

import cab.snapp.driver.App;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.internal.StreamSpecsCalculator;
import kotlin.jvm.internal.Intrinsics;

public final class Camera2CameraFactoryProvider implements CameraFactory.Provider {
    public final int variant;

    /**
     * variant picks the branch in newInstance; only 0 has its own case.
     */
    public Camera2CameraFactoryProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final CameraFactory newInstance(Context context, CameraThreadConfig cameraThreadConfig, CameraSelector cameraSelector,
            long openRetryMaxTimeoutMillis, CameraXConfig cameraXConfig, StreamSpecsCalculator streamSpecsCalculator)
            throws InitializationException {
        switch (this.variant) {
            case 0:
                App.Companion companion = App.Companion;
                // checkNotNullParameter throws a NullPointerException naming the parameter, so a
                // null fails before any factory is built.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(cameraThreadConfig, "threadConfig");
                return new Camera2CameraFactory(context, cameraThreadConfig, cameraSelector, openRetryMaxTimeoutMillis, cameraXConfig, streamSpecsCalculator);
            default:
                return new Camera2CameraFactory(context, cameraThreadConfig, cameraSelector, openRetryMaxTimeoutMillis, cameraXConfig, streamSpecsCalculator);
        }
    }
}
