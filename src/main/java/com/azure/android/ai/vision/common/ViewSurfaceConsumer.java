/*
 * Forwards each CameraX surface request result it receives to
 * ViewToSurfaceProvider.provideSurface, casting the untyped argument to SurfaceRequest.Result.
 */
package com.azure.android.ai.vision.common;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

public final class ViewSurfaceConsumer implements Consumer {
    @Override
    public final void accept(Object result) {
        ViewToSurfaceProvider.provideSurface((SurfaceRequest.Result) result);
    }
}
