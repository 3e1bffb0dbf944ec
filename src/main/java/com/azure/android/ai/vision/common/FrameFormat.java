/*
 * Describes a frame's pixel layout through a native frame-format handle and the property
 * collection read from it. Width, height, stride, fourcc and bits per pixel are stored there as
 * strings and parsed on each get. createFourCCFormat fills a temporary property bag, passes it
 * with the four code characters to native creation, and wraps the resulting handle. close releases
 * the properties and then the handle.
 */
package com.azure.android.ai.vision.common;

import com.azure.ai.vision.common.internal.implementation.FrameFormatJNI;
import com.azure.ai.vision.common.internal.implementation.PropertiesJNI;
import com.azure.ai.vision.common.internal.implementation.SafeHandle;

public final class FrameFormat
        implements java.lang.AutoCloseable {
    // Makes sure VisionServiceOptions is initialized before this class is used.
    static {
        try {
            Class.forName(VisionServiceOptions.class.getName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private SafeHandle formatHandle;

    private PropertyCollection propertyCollection;

    public static FrameFormat createFourCCFormat(char c0, char c1, char c2, char c3, int width, int height, int stride) {
        // The temporary handle and its PropertyCollection are both closed when this method
        // returns, after createFrameFormatHandle has received them, so the returned format reads
        // its values from its own handle.
        try (SafeHandle frameFormatPropertiesHandle = PropertiesJNI.createPropertiesHandle()) {
            try (PropertyCollection formatProperties = new PropertyCollection(frameFormatPropertiesHandle)) {
                formatProperties.setProperty("frame.format.width", String.valueOf(width));
                formatProperties.setProperty("frame.format.height", String.valueOf(height));
                // A stride of 0 or less is left unset, and getStride then reports 0 through its
                // default.
                if (stride > 0) {
                    formatProperties.setProperty("frame.format.stride", String.valueOf(stride));
                }
                formatProperties.setProperty("frame.format.fourcc", "" + c0 + c1 + c2 + c3);
                SafeHandle frameFormat = FrameFormatJNI.createFrameFormatHandle(c0, c1, c2, c3, frameFormatPropertiesHandle);
                return new FrameFormat(frameFormat);
            }
        }
    }

    public static FrameFormat createRGBFormat(int bitsPerPixel, int width, int height, int stride) {
        // Bits per pixel is not among the creation properties; it is written afterwards into the
        // new format's own collection.
        FrameFormat frameFormat = FrameFormat.createFourCCFormat('R', 'G', 'B', ' ', width, height, stride);
        frameFormat.getProperties().setProperty("frame.format.bits.per.pixel", String.valueOf(bitsPerPixel));
        return frameFormat;
    }

    /**
     * Takes ownership of the handle, which close releases; the handle is not null-checked.
     */
    public FrameFormat(SafeHandle handle) {
        this.formatHandle = handle;
        this.propertyCollection = new PropertyCollection(FrameFormatJNI.getFrameFormatPropertiesHandle(this.formatHandle));
    }

    private static int intFourcc(String fourcc) {
        // getBytes uses the platform charset, and with four one-byte characters bytes[0] lands
        // lowest, e.g. "RGB " (0x52 0x47 0x42 0x20) gives 0x20424752; a shorter string throws
        // ArrayIndexOutOfBoundsException.
        byte[] bytes = fourcc.getBytes();
        return makeInt(bytes[3], bytes[2], bytes[1], bytes[0]);
    }

    private static int makeInt(byte byte3, byte byte2, byte byte1, byte byte0) {
        // Masking with 255 stops the sign extension of negative bytes; byte3 needs no mask because
        // its extra bits are shifted out.
        return byte3 << 24 | (byte2 & 255) << 16 | (byte1 & 255) << 8 | byte0 & 255;
    }

    @Override
    public void close() {
        if (this.propertyCollection != null) {
            this.propertyCollection.close();
            this.propertyCollection = null;
        }
        if (this.formatHandle != null) {
            this.formatHandle.close();
            this.formatHandle = null;
        }
    }

    public int getBitsPerPixel() {
        String bitsPerPixelProperty = this.propertyCollection.getProperty("frame.format.bits.per.pixel");
        // Integer.parseInt throws NumberFormatException if the stored text is null or not a
        // number.
        return Integer.parseInt(bitsPerPixelProperty);
    }

    public int getFourCCAsInt() {
        String fourCCProperty = this.propertyCollection.getProperty("frame.format.fourcc");
        return intFourcc(fourCCProperty);
    }

    public String getFourCCAsString() {
        return this.propertyCollection.getProperty("frame.format.fourcc");
    }

    public SafeHandle getHandle() {
        return this.formatHandle;
    }

    public int getHeight() {
        String heightProperty = this.propertyCollection.getProperty("frame.format.height");
        return Integer.parseInt(heightProperty);
    }

    public PropertyCollection getProperties() {
        return this.propertyCollection;
    }

    public int getStride() {
        // The "0" default matches createFourCCFormat, which stores a stride only when it is
        // positive.
        String strideProperty = this.propertyCollection.getProperty("frame.format.stride", "0");
        return Integer.parseInt(strideProperty);
    }

    public int getWidth() {
        String widthProperty = this.propertyCollection.getProperty("frame.format.width");
        return Integer.parseInt(widthProperty);
    }

    public void setBitsPerPixel(int bits) {
        this.propertyCollection.setProperty("frame.format.bits.per.pixel", String.valueOf(bits));
    }
}
