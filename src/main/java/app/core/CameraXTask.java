/*
 * Runnable that defers one of three static CameraXSourceInternal calls on a stored camera and
 * task, chosen by the mode given at construction.
 */
package app.core;

import com.azure.android.ai.vision.common.CameraXSourceInternal;

public final class CameraXTask implements Runnable {

    public final CameraXSourceInternal camera;
    public final Runnable task;
    public final int mode;

    public CameraXTask(CameraXSourceInternal camera, Runnable task, int mode) {
        this.mode = mode;
        this.camera = camera;
        this.task = task;
    }

    @Override
    public final void run() {
        // Mode 0 runs b and mode 1 runs c. Any other value, for example 2 or -1, falls through to
        // d.
        switch (this.mode) {
            case 0: {
                CameraXSourceInternal.b(this.camera, this.task);
                break;
            }
            case 1: {
                CameraXSourceInternal.c(this.camera, this.task);
                break;
            }
            default: {
                CameraXSourceInternal.d(this.camera, this.task);
            }
        }
    }
}
