// Stand-in for a part of the Azure AI Vision SDK for Android (its Java layer; the SDK is not served
// by the Maven registry, the rest of its wrappers are in src/main/java/com/azure).
package com.azure.android.ai.vision.common;

import com.azure.ai.vision.common.internal.implementation.Contracts;
import com.azure.ai.vision.common.internal.implementation.FrameWriterJNI;
import com.azure.ai.vision.common.internal.implementation.SafeHandle;

/** Writes frames, with their properties, into a frame source. */
public final class FrameWriter implements AutoCloseable {
    private SafeHandle writerHandle;

    public FrameWriter(SafeHandle handle) {
        Contracts.throwIfNull(handle, "handle");
        writerHandle = handle;
    }

    public void write(Frame frame) {
        Contracts.throwIfNull(writerHandle, "writer");
        FrameWriterJNI.writeWithProperties(writerHandle, 0, frame.getData(), frame.getProperties().getHandle());
    }

    @Override
    public void close() {
        if (writerHandle != null) {
            writerHandle.close();
            writerHandle = null;
        }
    }
}
