/*
 * Owns a native frame source created with empty strings and no format, and exposes it as an image
 * sink. getWriter returns an ImageWriter on a fresh native writer handle per call, closeWriter
 * passes the source handle to the native close-writer call, and close releases the handle once.
 * Both writer methods throw after close.
 */
package com.azure.android.ai.vision.common;

import com.azure.ai.vision.common.internal.implementation.Contracts;
import com.azure.ai.vision.common.internal.implementation.FrameSourceJNI;
import com.azure.ai.vision.common.internal.implementation.SafeHandle;

public final class ImageSourceBuffer implements AutoCloseable {

    private boolean disposed = false;
    private SafeHandle imageSourceBufferHandle;

    // Initializes VisionServiceOptions first so that the native library is loaded.
    static {
        try {
            Class.forName(VisionServiceOptions.class.getName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public ImageSourceBuffer() {
        // A null is passed where FrameSource passes a format handle, so this source is created
        // without a format.
        imageSourceBufferHandle = FrameSourceJNI.createFrameSourceHandle("", "", null);
    }

    @Override
    public void close() {
        if (disposed) {
            return;
        }
        if (imageSourceBufferHandle != null) {
            imageSourceBufferHandle.close();
        }
        disposed = true;
    }

    public void closeWriter() {
        Contracts.throwIfTrue(disposed, "disposed");
        FrameSourceJNI.frameSourceCloseWriter(imageSourceBufferHandle.getValue());
    }

    public long getHandle() {
        return imageSourceBufferHandle.getValue();
    }

    public ImageWriter getWriter() {
        Contracts.throwIfTrue(disposed, "disposed");
        SafeHandle handle = FrameSourceJNI.getFrameSourceWriterHandle(imageSourceBufferHandle.getValue());
        return new ImageWriter(handle);
    }
}
