package app.core;

import com.azure.android.ai.vision.common.VisionSource;

public final class SourceAction implements Runnable {
    public final int action;
    public final VisionSource source;

    public SourceAction(VisionSource source, int action) {
        this.action = action;
        this.source = source;
    }

    @Override
    public final void run() {
        // An action of 0 runs c; any other value runs b.
        switch (action) {
            case 0:
                VisionSource.c(source);
                return;
            default:
                VisionSource.b(source);
                return;
        }
    }
}
