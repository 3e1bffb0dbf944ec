/*
 * Wraps a native writer handle and pushes whole image buffers through it until close releases the
 * handle. write throws once the writer is closed, and a second close does nothing.
 */
package com.azure.android.ai.vision.common;

import com.azure.ai.vision.common.internal.implementation.Contracts;
import com.azure.ai.vision.common.internal.implementation.FrameWriterJNI;
import com.azure.ai.vision.common.internal.implementation.SafeHandle;

import java.nio.ByteBuffer;

public final class ImageWriter implements AutoCloseable {

    private boolean disposed;
    private final SafeHandle imageWriterHandle;

    public ImageWriter(final SafeHandle handle) {
        Contracts.throwIfNull(handle, "handle");
        imageWriterHandle = handle;
    }

    @Override
    public void close() {

        if (disposed) {
            return;
        }

        imageWriterHandle.close();

        disposed = true;
    }

    public void write(final ByteBuffer buffer) {
        Contracts.throwIfTrue(disposed, "disposed");

        // Every write sends timestamp 0 and null properties, so no buffer carries per-frame
        // metadata.
        final int timestamp = 0;
        FrameWriterJNI.writeWithProperties(imageWriterHandle, timestamp, buffer, null);
    }
}
