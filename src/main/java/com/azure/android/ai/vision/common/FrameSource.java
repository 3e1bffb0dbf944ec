/*
 * Wraps a native frame source handle together with its format, its native property collection and
 * an optional callback. Either fromFormat overload creates the native handle from the format and
 * passes it to a constructor, which opens the property collection. getWriter then hands out
 * writers on that source, and native code calls frameSourceCallback when a callback was
 * registered. close releases the properties and the handle once, after which the checked methods
 * throw.
 */
package com.azure.android.ai.vision.common;

import com.azure.ai.vision.common.internal.implementation.Contracts;
import com.azure.ai.vision.common.internal.implementation.FrameSourceJNI;
import com.azure.ai.vision.common.internal.implementation.PropertiesJNI;
import com.azure.ai.vision.common.internal.implementation.SafeHandle;

public final class FrameSource implements AutoCloseable {

    private boolean disposed = false;
    private final PropertyCollection properties;
    private SafeHandle frameSourceHandle;
    private FrameFormat frameFormat;
    private FrameSourceCallback callback;

    // Initializes VisionServiceOptions first so that the native library is loaded.
    static {
        try {
            // Class.forName runs the static initializer of VisionServiceOptions. A missing class
            // becomes an IllegalStateException, which makes this class fail to initialize.
            Class.forName(VisionServiceOptions.class.getName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public FrameSource(final SafeHandle handle, final FrameFormat format) {
        Contracts.throwIfNull(handle, "handle");
        this.frameSourceHandle = handle;
        this.frameFormat = format;
        this.properties = new PropertyCollection(FrameSourceJNI.getFrameSourcePropertiesHandle(handle.getValue()));
    }

    // Invoked from native code.
    private void frameSourceCallback(long handle) {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        FrameSourceCallback callback = this.callback;
        if (callback != null) {
            callback.onCallback(this);
        }
    }

    public static FrameSource fromFormat(FrameFormat frameFormat) {
        Contracts.throwIfNull(frameFormat, "format");
        // The format's property handle is passed as both arguments with the prefix
        // "adapter.streams.0.", and then the stream count is set to 1. The callback overload below
        // skips both steps.
        PropertiesJNI.copyProperties(frameFormat.getProperties().getHandle(), frameFormat.getProperties().getHandle(), "adapter.streams.0.");
        frameFormat.getProperties().setProperty("adapter.streams.count", String.valueOf(1));
        SafeHandle handle = FrameSourceJNI.createFrameSourceHandle("", "", frameFormat.getHandle());
        return new FrameSource(handle, frameFormat);
    }

    @Override
    public void close() {
        // Repeated calls return here, so closing a second time does nothing.
        if (disposed) {
            return;
        }
        if (this.properties != null) {
            this.properties.close();
        }
        if (frameSourceHandle != null) {
            frameSourceHandle.close();
        }
        // The format is only dereferenced here, not closed.
        frameFormat = null;
        disposed = true;
    }

    public void closeWriter() {
        Contracts.throwIfTrue(disposed, "disposed");
        FrameSourceJNI.frameSourceCloseWriter(frameSourceHandle.getValue());
    }

    public FrameFormat getFormat() {
        Contracts.throwIfTrue(disposed, "disposed");
        return frameFormat;
    }

    public long getHandle() {
        return frameSourceHandle.getValue();
    }

    public FrameWriter getWriter() {
        Contracts.throwIfTrue(disposed, "disposed");
        // Each call asks native code for a new writer handle and wraps it in a new FrameWriter.
        SafeHandle handle = FrameSourceJNI.getFrameSourceWriterHandle(frameSourceHandle.getValue());
        return new FrameWriter(handle);
    }

    public static FrameSource fromFormat(FrameFormat frameFormat, FrameSourceCallback callback) {
        Contracts.throwIfNull(frameFormat, "format");
        SafeHandle handle = FrameSourceJNI.createFrameSourceHandle("","", frameFormat.getHandle());
        return new FrameSource(handle, callback, frameFormat);
    }

    public FrameSource(final SafeHandle handle, final FrameSourceCallback callback, final FrameFormat format) {
        Contracts.throwIfNull(handle, "handle");
        this.frameSourceHandle = handle;
        this.frameFormat = format;
        this.callback = callback;
        this.properties = new PropertyCollection(FrameSourceJNI.getFrameSourcePropertiesHandle(handle.getValue()));
        // This object is registered with native code only when a callback is given, and native
        // code is what later invokes frameSourceCallback.
        if (callback != null) {
            FrameSourceJNI.frameSourceCallbackSet(handle.getValue(), this);
        }
    }
}
