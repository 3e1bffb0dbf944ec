/*
 * Wraps a native frame-reader handle taken from a vision result and reads frames from it one at a
 * time. Each readFrame wraps the handle from the native read in a new Frame that the caller must
 * close. close releases the reader handle and any held FrameFormat, nulling both so that a
 * repeated close does nothing.
 */
package com.azure.android.ai.vision.common;

import com.azure.ai.vision.common.internal.implementation.Contracts;
import com.azure.ai.vision.common.internal.implementation.FrameReaderJNI;
import com.azure.ai.vision.common.internal.implementation.SafeHandle;
import com.azure.ai.vision.common.internal.implementation.VisionResultJNI;

public final class FrameReader
        implements java.lang.AutoCloseable {
    // Makes sure VisionServiceOptions is initialized before this class is used.
    static {
        try {
            Class.forName(VisionServiceOptions.class.getName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private FrameFormat frameFormat;
    private SafeHandle frameReaderHandle;

    public static FrameReader fromResult(SafeHandle resultHandle) {
        Contracts.throwIfNull(resultHandle, "resultHandle");
        // The result handle stays with the caller; only the new reader handle passes to the
        // returned FrameReader.
        SafeHandle readerHandle = VisionResultJNI.getFrameReaderHandle(resultHandle);
        return new FrameReader(readerHandle);
    }

    public static FrameReader fromVisionSource(VisionSource source) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public FrameReader(SafeHandle handle) {
        Contracts.throwIfNull(handle, "handle");
        this.frameReaderHandle = handle;
    }

    @Override
    public void close() {
        if (this.frameReaderHandle != null) {
            this.frameReaderHandle.close();
            this.frameReaderHandle = null;
        }
        if (this.frameFormat != null) {
            this.frameFormat.close();
            this.frameFormat = null;
        }
    }

    public FrameFormat getFrameFormat() {
        return this.frameFormat;
    }

    public Frame readFrame(long timeout) {
        Contracts.throwIfNull(this.frameReaderHandle, "frameReaderHandle");
        // After close the handle is null, so reading fails this check instead of reaching native
        // code; the timeout is forwarded unchanged.
        return new Frame(FrameReaderJNI.read(this.frameReaderHandle, timeout, 0));
    }
}
