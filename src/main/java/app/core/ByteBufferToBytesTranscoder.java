/*
 * Converts an animated drawable resource into a byte-array resource by turning the drawable's
 * buffer into bytes through ByteBuffers.toBytes and wrapping them in a BytesResource.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ByteBufferToBytesTranscoder implements ResourceTranscoder<AnimatedDrawable, byte[]> {
    @Override
    @Nullable
    public Resource<byte[]> transcode(@NonNull Resource<AnimatedDrawable> resource, @NonNull Options options) {
        return new BytesResource(ByteBuffers.toBytes(resource.get().getBuffer()));
    }
}
