/*
 * Runnable that carries a target object plus a width and height; when run, it passes the two sizes
 * to a static method chosen by kind, so the update happens on whichever thread executes it.
 */
package app.core;

import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;

// Kind 0 targets a SurfaceTextureHelper, any other kind a SurfaceViewRenderer.
public final class SurfaceUpdateRunnable implements Runnable {

    public final int kind;
    /**
     * Cast to the type that kind selects only inside run, so a mismatched target fails there with
     * ClassCastException.
     */
    public final Object target;
    public final int height;
    public final int width;

    /**
     * Takes width before height, the reverse of the field declarations, and both branches pass
     * width first.
     */
    public SurfaceUpdateRunnable(Object target, int width, int height, int kind) {
        this.kind = kind;
        this.target = target;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                int width = this.width;
                int height = this.height;
                SurfaceTextureHelper.g((SurfaceTextureHelper) this.target, width, height);
                return;
            }

            default: {
                int width = this.width;
                int height = this.height;
                SurfaceViewRenderer.a((SurfaceViewRenderer) this.target, width, height);
                return;
            }
        }
    }
}
