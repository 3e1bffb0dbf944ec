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
        // An action of 0 sets the screen to full brightness; any other value gives it back to the system.
        switch (action) {
            case 0:
                VisionSource.applyFullBrightness(source);
                return;
            default:
                VisionSource.applySystemBrightness(source);
                return;
        }
    }
}
