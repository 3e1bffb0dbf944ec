// Stand-in for a part of the Azure AI Vision SDK for Android (its Java layer; the SDK is not served
// by the Maven registry, the rest of its wrappers are in src/main/java/com/azure).
package com.azure.android.ai.vision.common;

import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.core.content.ContextCompat;

/** Hands the preview's surface requests the surface of the given view. */
public final class ViewToSurfaceProvider implements Preview.SurfaceProvider {
    private final SurfaceView view;

    public ViewToSurfaceProvider(SurfaceView view) {
        this.view = view;
    }

    @Override
    public void onSurfaceRequested(@NonNull SurfaceRequest request) {
        request.provideSurface(view.getHolder().getSurface(), ContextCompat.getMainExecutor(view.getContext()), new ViewSurfaceConsumer());
    }

    /** The preview is done with the surface it was given; the view keeps owning it. */
    public static void provideSurface(SurfaceRequest.Result result) {
        Diagnostics.logMessage("Preview surface result: " + result.getResultCode());
    }
}
