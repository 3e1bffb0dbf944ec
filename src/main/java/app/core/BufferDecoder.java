/*
 * Declares a decoder that turns a ByteBufferReader into a value of type T and exposes an error
 * callback. The nested helper adds a variant of decode that rejects a null result.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public interface BufferDecoder<T> extends CallbackProvider {
    T decode(ByteBufferReader byteBufferReader) throws com.microsoft.clarity.c.e;

    @Override
    ErrorCallback getCallback();

    public static final class DecodeHelper {

        /**
         * Decodes through the given decoder, then throws if the result is null, so callers get a
         * non-null T or an exception and never a null.
         */
        public static <T> T decodeNonNull(BufferDecoder<T> bufferDecoder, ByteBufferReader buffer) throws com.microsoft.clarity.c.e {
            Intrinsics.checkNotNullParameter(buffer, "buffer");
            T decode = bufferDecoder.decode(buffer);
            Intrinsics.checkNotNull(decode);
            return decode;
        }
    }
}
