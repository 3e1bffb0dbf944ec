/*
 * Creates native vision-source handles from a kind, a configuration string and a raw frame-reader
 * handle value, reads a source's property-bag handle, and frees source handles. Creation and
 * property lookup check the native status with Contracts.throwIfFail before wrapping the value in
 * a SafeHandle the caller must close; release discards the status.
 */
package com.azure.ai.vision.common.internal.implementation;

import app.core.HashCombiner;
import app.core.SpacerHelper;

public final class VisionSourceJNI {
    private static final long releaseVisionSourceHandle(long sessionHandle) { return VisionNatives.releaseVisionSourceHandle(sessionHandle); }

    private static final long createSourceHandle(final String kind, final String configuration, long frameReader, IntRef sourceHandle) { return VisionNatives.createSourceHandle(kind, configuration, frameReader, sourceHandle); }

    private static final long getSourcePropertiesHandle(final SafeHandle sourceHandle, IntRef propertiesHandle) { return VisionNatives.getSourcePropertiesHandle(sourceHandle, propertiesHandle); }

    public static void releaseSource(long handle) {
        VisionSourceJNI.releaseVisionSourceHandle(handle);
    }

    /**
     * No argument is checked here; kind, configuration and the frameReader value go straight to
     * the native call.
     */
    public static SafeHandle createSourceHandle(String kind, String configuration, long frameReader) {
        final IntRef sourceHandle = new IntRef(0L);
        Contracts.throwIfFail(VisionSourceJNI.createSourceHandle(kind, configuration, frameReader, sourceHandle));
        return new SafeHandle(sourceHandle.getValue(), new HashCombiner(17));
    }

    public static SafeHandle getSourcePropertiesHandle(SafeHandle sourceHandle) {
        Contracts.throwIfNull(sourceHandle, "source");
        final IntRef propertiesHandle = new IntRef(0L);
        Contracts.throwIfFail(VisionSourceJNI.getSourcePropertiesHandle(sourceHandle, propertiesHandle));
        return new SafeHandle(propertiesHandle.getValue(), new SpacerHelper(18));
    }
}
