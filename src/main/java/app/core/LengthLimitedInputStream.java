/*
 * Wraps a stream and counts the bytes read through it, so that end of stream before the expected
 * length fails with IOException instead of quietly returning short data. The length is given as a
 * number or as text. Empty, null or unparsable text means unknown (-1), which disables the check.
 * The counting reads and available() are synchronized on the stream.
 */
package app.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthLimitedInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead;

    @NonNull public static InputStream obtain(@NonNull final InputStream inputStream, final long expectedLength) {
        return new LengthLimitedInputStream(inputStream, expectedLength);
    }

    @NonNull public static InputStream obtain(@NonNull final InputStream inputStream, @Nullable final String expectedLength) {
        int length = -1;
        if (!TextUtils.isEmpty(expectedLength)) {
            try {
                // Integer parsing limits text lengths to Integer.MAX_VALUE. Larger values fail to
                // parse and fall back to -1.
                length = Integer.parseInt(expectedLength);
            } catch (NumberFormatException e) {
                // An unparsable length is treated as unknown (-1).
            }
        }
        return obtain(inputStream, length);
    }

    public LengthLimitedInputStream(@NonNull final InputStream inputStream, final long expectedLength) {
        super(inputStream);
        this.expectedLength = expectedLength;
    }

    @Override public synchronized int available() throws IOException {
        // Reports at least the remaining expected bytes. For example, expected 100 with 40 read
        // gives 60 even if the wrapped stream reports 0. For an unknown length, -1 minus 40 is
        // negative, so the wrapped value wins.
        return (int)Math.max(expectedLength - bytesRead, in.available());
    }

    @Override public synchronized int read() throws IOException {
        final int b = super.read();
        // A single byte counts as 1, while -1 means end of stream and triggers the length check.
        onBytesRead(b >= 0 ? 1 : -1);
        return b;
    }

    @Override public int read(final byte[] buffer) throws IOException {
        // Routes through the three-argument read so the count is updated in one place.
        return read(buffer, 0, buffer.length);
    }

    @Override public synchronized int read(final byte[] buffer, final int offset, final int byteCount) throws IOException {
        final int readBytes = super.read(buffer, offset, byteCount);
        onBytesRead(readBytes);
        return readBytes;
    }

    /**
     * With 100 expected and 60 read, an end-of-stream result of -1 throws. Once 100 or more bytes
     * are read, end of stream is accepted. Zero-byte reads add nothing.
     */
    public final void onBytesRead(final int bytes) throws IOException {
        if (bytes >= 0) {
            bytesRead += bytes;
        } else if (expectedLength - bytesRead > 0) {
            throw new IOException("Failed to read all expected data, expected: " 
                                 + expectedLength + ", but read: " + bytesRead);
        }
    }
}
