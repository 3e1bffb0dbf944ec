/*
 * Wraps a non-null byte array as a resource. Its size is the array length, the array itself is
 * returned, and recycling releases nothing.
 */
package app.core;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

final public class BytesResource implements Resource<byte[]> {
    public final byte[] bytes;

    public BytesResource(byte[] bytes) {
        // A null array fails here, so get and getSize never meet null.
        this.bytes = Preconditions.checkNotNull(bytes);
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @NonNull
    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public void recycle() {

    }
}
