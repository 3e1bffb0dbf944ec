package com.azure.ai.vision.common.internal.implementation;

/**
 * FrameFormat JNI helper.
 *
 */
public final class FrameFormatJNI {
    /**
     * Used as the SafeHandle release callback. The native return value is discarded.
     */
    public static void releaseFormatHandle(long formatHandle) {
        releaseFrameFormatHandle(formatHandle);
    }

    /**
     * Create a frame format handle.
     *
     * @param codecName Name of codec to use.
     * @param width     Record width.
     * @param height    Record height.
     * @param fps       Record frames per second.
     * @param options   The options.
     * @return The format handle.
     */
    public static SafeHandle createFrameFormatHandle(char codecName, char width, char height, char fps,
                                                     SafeHandle options) {
        // The error label follows the native parameter name, not this method's parameter name.
        Contracts.throwIfNull(options, "moreOptions");

        IntRef formatHandle = new IntRef(0);

        // String.valueOf(char) yields a one-character string, so 'A' becomes "A" rather than a
        // number. A nonzero native result throws before any handle is wrapped.
        Contracts.throwIfFail(
                createFormatHandle(String.valueOf(codecName), String.valueOf(width), String.valueOf(height),
                        String.valueOf(fps), options, formatHandle));

        // The wrap happens only after success, so a failed create never gets a release callback.
        return new SafeHandle(formatHandle.getValue(), FrameFormatJNI::releaseFormatHandle);
    }

    /**
     * Get format properties from a format handle.
     *
     * @param format The format handle.
     * @return The format properties handle.
     */
    public static SafeHandle getFrameFormatPropertiesHandle(SafeHandle format) {
        Contracts.throwIfNull(format, "format");
        IntRef propertiesHandle = new IntRef(0);
        Contracts.throwIfFail(getFrameFormatPropertiesHandle(format, propertiesHandle));

        // Properties handles are always released through PropertiesJNI, whichever module created
        // them.
        return new SafeHandle(propertiesHandle.getValue(), PropertiesJNI::releasePropertiesHandle);
    }

    // Frame format handle module helper.
    private static final long createFormatHandle(
            String codecName, String width, String height, String fps, SafeHandle moreOptions, IntRef formatHandle) { return VisionNatives.createFormatHandle(codecName, width, height, fps, moreOptions, formatHandle); }

    private static final long getFrameFormatPropertiesHandle(SafeHandle format, IntRef propertiesHandle) { return VisionNatives.getFrameFormatPropertiesHandle(format, propertiesHandle); }

    private static final long releaseFrameFormatHandle(long formatHandle) { return VisionNatives.releaseFrameFormatHandle(formatHandle); }
}
