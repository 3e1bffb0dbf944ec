/*
 * A Runnable that passes one surface to a static routine chosen by kind.
 */
package app.core;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.DeferrableSurfaces;

public final class ReleaseTask implements Runnable {
    // Selects which release routine runs
    public final int kind;
    public final Surface2 surface;

    public ReleaseTask(Surface2 surface, int kind) {
        this.kind = kind;
        this.surface = surface;
    }

    @Override
    public final void run() {
        // Kind 0 calls d on DeferrableSurfaces, and any other kind calls b on ImageCapture.
        switch (this.kind) {
            case 0:
                DeferrableSurfaces.d(this.surface);
                return;
            default:
                ImageCapture.b(this.surface);
                return;
        }
    }
}
