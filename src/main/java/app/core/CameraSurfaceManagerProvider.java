/*
 * Supplies CameraX with its device surface manager, choosing how to build it from the variant
 * fixed at construction. Variant 0 builds a Camera2DeviceSurfaceManager directly and turns camera
 * unavailability into the InitializationException that CameraX initialization expects. Any other
 * value delegates to the provider from the default Camera2 configuration.
 */
package app.core;

import android.content.Context;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.camera2.internal.Camera2DeviceSurfaceManager;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import cab.snapp.driver.App;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class CameraSurfaceManagerProvider implements CameraDeviceSurfaceManager.Provider {

    /**
     * Selects the branch in newInstance: 0 means direct construction, and every other value uses
     * the Camera2 defaults.
     */
    public final int variant;

    public CameraSurfaceManagerProvider(int variant) {
        this.variant = variant;
    }

    @Override // androidx.camera.core.impl.CameraDeviceSurfaceManager.Provider
    @NotNull
    public final CameraDeviceSurfaceManager newInstance(@NotNull Context context, @NotNull Object cameraManager, @NotNull Set<String> availableCameraIds) throws InitializationException {
        switch (this.variant) {
            case 0:
                App.Companion companion = App.Companion;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(availableCameraIds, "availableCameraIds");
                try {
                    return new Camera2DeviceSurfaceManager(context, cameraManager, availableCameraIds);
                } catch (CameraUnavailableException e) {
                    // Wrapping keeps the failure within the method's declared
                    // InitializationException.
                    throw new InitializationException(e);
                }
            default:
                return Camera2Config.defaultConfig().getDeviceSurfaceManagerProvider(null).newInstance(context, cameraManager, availableCameraIds);
        }
    }
}
