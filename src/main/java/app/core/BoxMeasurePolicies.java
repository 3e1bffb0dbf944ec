package app.core;

import com.azure.ai.vision.common.internal.implementation.VisionEventArgsJNI;

/** Shared release callback of the vision SDK's handles (13: event arguments), and a string join. */
public final class BoxMeasurePolicies implements HandleReleaser {
    public final int id;

    public BoxMeasurePolicies(int id) {
        this.id = id;
    }

    @Override
    public void release(long handle) {
        VisionEventArgsJNI.releaseVisionEventArgsHandle(handle);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
