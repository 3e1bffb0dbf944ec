/*
 * Adapts a decoder delegate to the ResourceDecoder interface for ByteBuffer sources, forwarding
 * both decode and handles to the downsampler given to the constructor so it can be used wherever a
 * ByteBuffer-to-Bitmap decoder is expected.
 */
package app.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A {@link ResourceDecoder} that wraps a {@link com.bumptech.glide.load.resource.bitmap.a} to decode
 * {@link ByteBuffer ByteBuffers}.
 */
public final class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
    public final com.bumptech.glide.load.resource.bitmap.a delegate;

    public ByteBufferBitmapDecoder(com.bumptech.glide.load.resource.bitmap.a downsampler) {
        this.delegate = downsampler;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height,
                                      @NonNull DecodeOptions options) throws IOException {
        return delegate.decode(source, width, height, options);
    }

    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull DecodeOptions options) {
        // options is not passed on, so the answer depends on the buffer alone.
        return delegate.handles(source);
    }
}
