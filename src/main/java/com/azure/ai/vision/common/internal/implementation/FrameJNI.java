/*
 * Reads from a native frame. getFrameData returns the frame's ByteBuffer from VisionNatives.
 * getFramePropertiesHandle gets a properties id through an IntRef and wraps it in a SafeHandle
 * paired with PropertiesJNI's release method.
 */
package com.azure.ai.vision.common.internal.implementation;

import java.nio.ByteBuffer;

// Frame module helper
public final class FrameJNI {
    /* Get frame data */
    public static ByteBuffer getFrameData(SafeHandle frame) {
        Contracts.throwIfNull(frame, "frame");
        ByteBuffer byteBuffer = getFrameBuffer(frame);

        // A null buffer from the native call goes to Contracts.throwIfNull rather than being
        // returned.
        Contracts.throwIfNull(byteBuffer, "buffer");
        return byteBuffer;
    }

    /* Get frame properties. */
    public static SafeHandle getFramePropertiesHandle(SafeHandle handle) {
        Contracts.throwIfNull(handle, "frame");

        IntRef propertiesHandle = new IntRef(0);
        Contracts.throwIfFail(getFramePropertiesHandle(handle, propertiesHandle));

        return new SafeHandle(propertiesHandle.getValue(), PropertiesJNI::releasePropertiesHandle);
    }

    private static final ByteBuffer getFrameBuffer(SafeHandle frameHandle) { return VisionNatives.getFrameBuffer(frameHandle); }
    private static final long getFramePropertiesHandle(SafeHandle frameHandle, IntRef propertiesHandle) { return VisionNatives.getFramePropertiesHandle(frameHandle, propertiesHandle); }
    /**
     * Public so FrameReaderJNI can use it as the release function for the frame handles it
     * creates.
     */
    public static final long releaseFrameHandle(long frameHandle) { return VisionNatives.releaseFrameHandle(frameHandle); }
}
