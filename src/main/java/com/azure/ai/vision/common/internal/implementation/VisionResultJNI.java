/*
 * Obtains a frame-reader handle or a property-bag handle from a native result handle, using the
 * same steps for both: null-check, native call writing into an IntRef, status check through
 * Contracts.throwIfFail, then a fresh SafeHandle the caller must close.
 */
package com.azure.ai.vision.common.internal.implementation;

import app.core.SpacerHelper;

public final class VisionResultJNI {
    public static final long releaseResultHandle(long resultHandle) { return VisionNatives.releaseResultHandle(resultHandle); }

    private static final long getFrameReaderHandle(SafeHandle resultHandle, IntRef frameReader) { return VisionNatives.getFrameReaderHandle(resultHandle, frameReader); }

    private static final long getPropertiesHandle(SafeHandle resultHandle, IntRef resultProperties) { return VisionNatives.getResultPropertiesHandle(resultHandle, resultProperties); }

    public static SafeHandle getFrameReaderHandle(SafeHandle resultHandle) {
        Contracts.throwIfNull(resultHandle, "result");
        final IntRef frameReaderHandle = new IntRef(0L);
        Contracts.throwIfFail(VisionResultJNI.getFrameReaderHandle(resultHandle, frameReaderHandle));
        return new SafeHandle(frameReaderHandle.getValue(), new SpacerHelper(20));
    }

    public static SafeHandle getPropertiesHandle(SafeHandle resultHandle) {
        Contracts.throwIfNull(resultHandle, "result");
        final IntRef propertiesHandle = new IntRef(0L);
        Contracts.throwIfFail(VisionResultJNI.getPropertiesHandle(resultHandle, propertiesHandle));
        // The properties handle is given the same releaser construction, new SpacerHelper(18), as
        // the property handles in the event-args and source classes.
        return new SafeHandle(propertiesHandle.getValue(), new SpacerHelper(18));
    }
}
