/*
 * Reads frames through a native frame reader handle. getPosition asks for the frameset size and
 * returns what the native call stored in an IntRef. read fetches a frame at a position and wraps
 * its id in a SafeHandle released by FrameJNI.
 */
package com.azure.ai.vision.common.internal.implementation;

public final class FrameReaderJNI {
    public static long getPosition(SafeHandle reader) {
        Contracts.throwIfNull(reader, "reader");
        IntRef sizeTaken = new IntRef(0);

        Contracts.throwIfFail(getFramesetSize(reader, sizeTaken));
        // Returns 0 if the native call stored nothing, since the IntRef starts at 0.
        return sizeTaken.getValue();
    }

    public static SafeHandle read(SafeHandle reader, long readPosition, int size) {
        Contracts.throwIfNull(reader, "reader");
        IntRef frame = new IntRef(0);

        Contracts.throwIfFail(readFrame(reader, readPosition, size, frame));
        return new SafeHandle(frame.getValue(), FrameJNI::releaseFrameHandle);
    }

    /**
     * Public so FrameSourceJNI can pass it as the release function for reader handles.
     */
    public static final long releaseFrameReaderHandle(long readerHandle) { return VisionNatives.releaseFrameReaderHandle(readerHandle); }
    private static final long getFramesetSize(SafeHandle frameReaderHandle, IntRef sizeTaken) { return VisionNatives.getFramesetSize(frameReaderHandle, sizeTaken); }
    private static final long readFrame(SafeHandle frameReader, long position, int minimumSize, IntRef sizeTaken) { return VisionNatives.readFrame(frameReader, position, minimumSize, sizeTaken); }
}
