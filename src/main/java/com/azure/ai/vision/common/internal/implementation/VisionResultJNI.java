package com.azure.ai.vision.common.internal.implementation;

import app.core.SpacerHelper;

public final class VisionResultJNI {
    public static final native long releaseResultHandle(long resultHandle);

    private static final native long getFrameReaderHandle(SafeHandle resultHandle, IntRef frameReader);

    private static final native long getPropertiesHandle(SafeHandle resultHandle, IntRef resultProperties);

    /**
     * On a failing status throwIfFail throws before any SafeHandle is created.
     */
    public static SafeHandle getFrameReaderHandle(SafeHandle resultHandle) {
        Contracts.throwIfNull(resultHandle, "result");
        final IntRef frameReaderHandle = new IntRef(0L);
        Contracts.throwIfFail(VisionResultJNI.getFrameReaderHandle(resultHandle, frameReaderHandle));
        return new SafeHandle(frameReaderHandle.getValue(), new SpacerHelper(20));
    }

    /**
     * Uses the same releaser as the other properties handles in this package.
     */
    public static SafeHandle getPropertiesHandle(SafeHandle resultHandle) {
        Contracts.throwIfNull(resultHandle, "result");
        final IntRef propertiesHandle = new IntRef(0L);
        Contracts.throwIfFail(VisionResultJNI.getPropertiesHandle(resultHandle, propertiesHandle));
        return new SafeHandle(propertiesHandle.getValue(), new SpacerHelper(18));
    }
}
