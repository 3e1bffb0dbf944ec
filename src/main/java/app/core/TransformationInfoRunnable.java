/*
 * Runnable that carries a listener and a TransformationInfo and, when run, passes both to one of
 * two static SurfaceRequest methods chosen by kind.
 */
package app.core;

import androidx.camera.core.SurfaceRequest;

public final class TransformationInfoRunnable implements Runnable {
    public final int kind;
    public final SurfaceRequest.TransformationInfoListener listener;
    public final SurfaceRequest.TransformationInfo info;

    public TransformationInfoRunnable(SurfaceRequest.TransformationInfoListener transformationInfoListener, SurfaceRequest.TransformationInfo transformationInfo, int i) {
        this.kind = i;
        this.listener = transformationInfoListener;
        this.info = transformationInfo;
    }

    @Override
    public final void run() {
        int i = this.kind;
        SurfaceRequest.TransformationInfoListener transformationInfoListener = this.listener;
        SurfaceRequest.TransformationInfo transformationInfo = this.info;
        // Kind 0 selects the first call. Every other value, negative ones included, takes the
        // default branch.
        switch (i) {
            case 0:
                SurfaceRequest.f(transformationInfoListener, transformationInfo);
                return;
            default:
                SurfaceRequest.d(transformationInfoListener, transformationInfo);
                return;
        }
    }
}
