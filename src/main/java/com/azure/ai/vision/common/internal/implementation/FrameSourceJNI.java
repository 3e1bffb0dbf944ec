/*
 * Creates a native frame source and obtains handles derived from it. createFrameSourceHandle
 * yields a SafeHandle released by releaseFrameSourceHandle. Given the source's raw long id, the
 * getters return reader, writer and properties handles, paired with the release method of
 * FrameReaderJNI, FrameWriterJNI or PropertiesJNI respectively. Each getter reads its id from an
 * IntRef that starts at 0. Apart from the release method, every native status code goes to
 * Contracts.throwIfFail.
 */
package com.azure.ai.vision.common.internal.implementation;

/**
 * Frame source JNI helper.
 *
 */
public final class FrameSourceJNI {
    /**
     * Takes a raw id, not a SafeHandle, and hands it straight to the native closeWriter.
     */
    public static void frameSourceCloseWriter(long eventSourceHandle) {
        Contracts.throwIfFail(closeWriter(eventSourceHandle));
    }

    public static SafeHandle createFrameSourceHandle(String sourceType, String configuration, SafeHandle options) {
        IntRef sourceHandle = new IntRef(0);

        Contracts.throwIfFail(createFrameSourceHandle(sourceType, configuration, options, sourceHandle));

        // The source handle's release function is this class's own releaseFrameSourceHandle.
        return new SafeHandle(sourceHandle.getValue(), FrameSourceJNI::releaseFrameSourceHandle);
    }

    public static SafeHandle getFrameSourceReaderHandle(long source) {
        IntRef sourceHandle = new IntRef(0);

        Contracts.throwIfFail(getFrameSourceReaderHandle(source, sourceHandle));
        return new SafeHandle(sourceHandle.getValue(), FrameReaderJNI::releaseFrameReaderHandle);
    }

    public static SafeHandle getFrameSourceWriterHandle(long source) {
        IntRef writerHandle = new IntRef(0);

        Contracts.throwIfFail(getFrameSourceWriterHandle(source, writerHandle));

        // Writer handles are released through FrameWriterJNI.closeHandle.
        return new SafeHandle(writerHandle.getValue(), FrameWriterJNI::closeHandle);
    }

    public static SafeHandle getFrameSourcePropertiesHandle(long source) {
        IntRef propertiesHandle = new IntRef(0);

        Contracts.throwIfFail(getFrameSourcePropertiesHandle(source, propertiesHandle));

        return new SafeHandle(propertiesHandle.getValue(), PropertiesJNI::releasePropertiesHandle);
    }

    /**
     * cb is handed to the native side as a plain Object, with no type check here.
     */
    public static void frameSourceCallbackSet(long source, Object cb) {
        Contracts.throwIfFail(frameSourceSetCallback(source, cb));
    }

    // Frame source module helper.
    public static long releaseFrameSourceHandle(long streamId) { return VisionNatives.releaseFrameSourceHandle(streamId); }
    private static long closeWriter(long writerId) { return VisionNatives.closeWriter(writerId); }
    private static long createFrameSourceHandle(String contentType, String sourceUrl, SafeHandle options,
                                                       IntRef streamId) { return VisionNatives.createFrameSourceHandle(contentType, sourceUrl, options, streamId); }
    private static long getFrameSourceReaderHandle(long streamId, IntRef readerId) { return VisionNatives.getFrameSourceReaderHandle(streamId, readerId); }
    private static long getFrameSourceWriterHandle(long streamId, IntRef writerId) { return VisionNatives.getFrameSourceWriterHandle(streamId, writerId); }
    private static long getFrameSourcePropertiesHandle(long streamId, IntRef propertiesId) { return VisionNatives.getFrameSourcePropertiesHandle(streamId, propertiesId); }
    private static long frameSourceSetCallback(long streamId, Object cb) { return VisionNatives.frameSourceSetCallback(streamId, cb); }
}
