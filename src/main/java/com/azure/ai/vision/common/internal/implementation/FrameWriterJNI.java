/*
 * Writes frames and per-frame properties through a native frame writer handle. Each public method
 * other than close checks the writer with Contracts and calls a private VisionNatives wrapper. It
 * then passes the returned status code to Contracts.throwIfFail. getPosition reads its answer from
 * an IntRef instead. Direct ByteBuffers go to the native side as they are, while heap buffers are
 * first copied into a byte array. closeHandle is public so FrameSourceJNI can use it as the
 * release function for writer handles.
 */
package com.azure.ai.vision.common.internal.implementation;

import java.nio.ByteBuffer;

public final class FrameWriterJNI {
    // Frame writer module helper.
    public static final long closeHandle(long handle) { return VisionNatives.closeHandle(handle); }
    private static final long getPosition(SafeHandle frameWriter, int readPosition, String mediaBinding,
                                                 IntRef frameNumber) { return VisionNatives.getPosition(frameWriter, readPosition, mediaBinding, frameNumber); }
    private static final long propertyWrite(SafeHandle frameWriter, int writePosition, String mediaType,
                                                   String mediaBinding, long position, String contentFormat) { return VisionNatives.propertyWrite(frameWriter, writePosition, mediaType, mediaBinding, position, contentFormat); }
    private static final long writeFrame(SafeHandle frameWriter, int writePosition, byte[] buffer,
                                                String mediaType, String mediaBinding) { return VisionNatives.writeFrame(frameWriter, writePosition, buffer, mediaType, mediaBinding); }
    private static final long writeFrameDirect(SafeHandle frameWriter, int writePosition, ByteBuffer buffer,
                                                      String mediaType, String mediaBinding) { return VisionNatives.writeFrameDirect(frameWriter, writePosition, buffer, mediaType, mediaBinding); }
    private static final long writeFrameWithProperties(SafeHandle frameWriter, int writePosition, byte[] buffer,
                                                              SafeHandle frameProperties) { return VisionNatives.writeFrameWithProperties(frameWriter, writePosition, buffer, frameProperties); }
    private static final long writeFrameWithPropertiesDirect(SafeHandle frameWriter, int writePosition,
                                                                    ByteBuffer buffer, SafeHandle frameProperties) { return VisionNatives.writeFrameWithPropertiesDirect(frameWriter, writePosition, buffer, frameProperties); }

    /* Check that the frame writer handle is not null. */
    public static void close(SafeHandle writer) {
        Contracts.throwIfNull(writer, "writer");
    }

    /* Get position from frame writer. */
    public static long getPosition(SafeHandle writer, int readPosition, String mediaBinding) {
        Contracts.throwIfNull(writer, "writer");
        IntRef result = new IntRef(0);

        // The status code is checked first, so result is only read once the call has succeeded.
        Contracts.throwIfFail(getPosition(writer, readPosition, mediaBinding, result));
        // Returns 0 if the native call stored nothing, since the IntRef starts at 0.
        return result.getValue();
    }

    /* Write into frame writer handle. */
    public static void write(SafeHandle writer, int position, ByteBuffer buffer, String mediaType,
                             String mediaBinding) {
        Contracts.throwIfNull(writer, "writer");

        // A direct buffer is passed as is, so its position and limit are not changed here.
        if (buffer.isDirect()) {
            Contracts.throwIfFail(writeFrameDirect(writer, position, buffer, mediaType, mediaBinding));
        } else {
            // Copies only the bytes between position and limit. Example: position 4 and limit 10
            // give a 6-byte array.
            byte[] bytes = new byte[buffer.remaining()];
            // get advances the buffer's position to its limit, so the caller sees the buffer as
            // consumed afterwards.
            buffer.get(bytes);
            Contracts.throwIfFail(writeFrame(writer, position, bytes, mediaType, mediaBinding));
        }
    }

    public static void writeProperty(SafeHandle writer, int position, String mediaType,
                                     String mediaBinding, long eventDateTime, String eventData) {
        Contracts.throwIfNull(writer, "writer");
        // eventDateTime and eventData arrive in propertyWrite as its position and contentFormat
        // arguments.
        Contracts.throwIfFail(propertyWrite(writer, position, mediaType, mediaBinding, eventDateTime, eventData));
    }

    /* Write into frame writer handle with frame metadata. */
    public static void writeWithProperties(SafeHandle writer, int position, ByteBuffer buffer,
                                        SafeHandle frameMetadata) {
        Contracts.throwIfNull(writer, "writer");

        // The same direct-or-copy split as write, with frameMetadata passed along as the frame's
        // properties handle.
        if (buffer.isDirect()) {
            Contracts.throwIfFail(writeFrameWithPropertiesDirect(writer, position, buffer, frameMetadata));
        } else {
            byte[] bytes = new byte[buffer.remaining()];
            // As in write, this moves the caller's buffer position to its limit.
            buffer.get(bytes);
            Contracts.throwIfFail(writeFrameWithProperties(writer, position, bytes, frameMetadata));
        }
    }
}
