/*
 * Wraps another DataReader and passes every length, position, read and seek call straight to it,
 * except close, which does nothing. The wrapper keeps no cursor of its own, so reads or seeks made
 * through it or directly on the delegate move the same position.
 */
package app.core;

import java.io.EOFException;
import java.io.IOException;

public final class ForwardingDataSource extends DataReader {
    /**
     * Shared with its owner, who stays responsible for closing it.
     */
    public final DataReader delegate;

    public ForwardingDataSource(DataReader delegate) {
        this.delegate = delegate;
    }

    @Override // app.core.DataReader
    public final long length() {
        return this.delegate.length();
    }

    @Override // app.core.DataReader
    public final long position() {
        return this.delegate.position();
    }

    // Closing is left to the owner of the wrapped reader.
    @Override // app.core.DataReader
    public final void close() {
    }

    @Override // app.core.DataReader
    public final short readShort() throws EOFException {
        // An EOFException from the delegate passes through unchanged.
        return this.delegate.readShort();
    }

    @Override // app.core.DataReader
    public final int readInt() throws EOFException {
        return this.delegate.readInt();
    }

    @Override // app.core.DataReader
    public final int read() {
        return this.delegate.read();
    }

    @Override // app.core.DataReader
    public final void seek(long offset) throws IOException {
        this.delegate.seek(offset);
    }

    @Override // app.core.DataReader
    public final int read(byte[] bArr, int i, int i2) {
        // Buffer bounds and the returned count are exactly what the delegate checks and returns.
        return this.delegate.read(bArr, i, i2);
    }
}
