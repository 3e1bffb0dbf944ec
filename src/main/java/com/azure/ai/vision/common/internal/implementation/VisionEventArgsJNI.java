/*
 * Pulls the result handle and the property-bag handle out of a native event-arguments handle. Each
 * public getter null-checks its input, lets the private native wrapper write the new handle into
 * an IntRef that starts at 0, and passes the returned status to Contracts.throwIfFail. Only then
 * does it wrap the value in a new SafeHandle that the caller owns and must close.
 */
package com.azure.ai.vision.common.internal.implementation;

import app.core.HashCombiner;
import app.core.SpacerHelper;

public final class VisionEventArgsJNI {
    public static final long releaseVisionEventArgsHandle(long eventArgsHandle) { return VisionNatives.releaseVisionEventArgsHandle(eventArgsHandle); }

    private static final long getPropertiesHandle(SafeHandle eventArgsHandle, IntRef propertiesHandle) { return VisionNatives.getEventArgsPropertiesHandle(eventArgsHandle, propertiesHandle); }

    private static final long getResultHandle(SafeHandle eventArgsHandle, IntRef resultHandle) { return VisionNatives.getResultHandle(eventArgsHandle, resultHandle); }

    public static SafeHandle getResultHandle(SafeHandle eventArgsHandle) {
        Contracts.throwIfNull(eventArgsHandle, "eventArgs");
        final IntRef resultHandle = new IntRef(0L);
        Contracts.throwIfFail(VisionEventArgsJNI.getResultHandle(eventArgsHandle, resultHandle));
        // The result handle gets a different releaser from the properties handle below, so each
        // one is freed through its own releaser when closed.
        return new SafeHandle(resultHandle.getValue(), new HashCombiner(13));
    }

    public static SafeHandle getPropertiesHandle(SafeHandle eventArgsHandle) {
        Contracts.throwIfNull(eventArgsHandle, "eventArgs");
        final IntRef propertiesHandle = new IntRef(0L);
        Contracts.throwIfFail(VisionEventArgsJNI.getPropertiesHandle(eventArgsHandle, propertiesHandle));
        return new SafeHandle(propertiesHandle.getValue(), new SpacerHelper(18));
    }
}
