/*
 * Holds one image frame, either as a Java ByteBuffer or as a native frame handle, together with a
 * native property collection describing it. The buffer constructors create a fresh property bag,
 * which can be filled from a FrameFormat's fourcc code, width, height and stride. The handle
 * constructor takes ownership of the handle and reads its properties through native code. close
 * frees the properties and any handle and does not touch the buffer.
 */
package com.azure.android.ai.vision.common;

import com.azure.ai.vision.common.internal.implementation.Contracts;
import com.azure.ai.vision.common.internal.implementation.FrameJNI;
import com.azure.ai.vision.common.internal.implementation.PropertiesJNI;
import com.azure.ai.vision.common.internal.implementation.SafeHandle;

import java.nio.ByteBuffer;

public final class Frame
        implements java.lang.AutoCloseable {
    // Makes sure VisionServiceOptions is initialized before this class is used.
    static {
        try {
            Class.forName(VisionServiceOptions.class.getName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
    private ByteBuffer frameBuffer;
    private SafeHandle frameHandle;
    private PropertyCollection propertyCollection;

    /**
     * The format's values are copied in as strings and the format itself is not kept, so closing
     * it later leaves this frame's properties intact.
     */
    public Frame(ByteBuffer data, FrameFormat format) {
        frameBuffer = data;
        propertyCollection = new PropertyCollection(PropertiesJNI.createPropertiesHandle());
        propertyCollection.setProperty("frame.format.pixel_format", String.valueOf(format.getFourCCAsInt()));
        propertyCollection.setProperty("frame.format.width", String.valueOf(format.getWidth()));
        propertyCollection.setProperty("frame.format.height", String.valueOf(format.getHeight()));
        propertyCollection.setProperty("frame.format.stride", String.valueOf(format.getStride()));
        propertyCollection.setProperty("frame.format.source_kind", "SourceKind_Color");
    }

    public Frame(ByteBuffer data) {
        frameBuffer = data;
        propertyCollection = new PropertyCollection(PropertiesJNI.createPropertiesHandle());
    }

    public Frame(SafeHandle handle) {
        Contracts.throwIfNull(handle, "handle");
        frameHandle = handle;
        frameBuffer = null;
        propertyCollection = new PropertyCollection(FrameJNI.getFramePropertiesHandle(handle));
    }

    @Override
    public final void close() {
        // Each field is set to null after closing, so a second close does nothing.
        if (propertyCollection != null) {
            propertyCollection.close();
            propertyCollection = null;
        }
        if (frameHandle != null) {
            frameHandle.close();
            frameHandle = null;
        }
    }

    public final ByteBuffer getData() {
        return frameBuffer;
    }

    public final PropertyCollection getProperties() {
        return propertyCollection;
    }
}
