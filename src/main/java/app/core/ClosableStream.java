/*
 * Abstract stream of StreamBuffer, built with false for its base, that subclasses make closable.
 */
package app.core;

abstract public class ClosableStream extends BaseStream<StreamBuffer> {
    public ClosableStream() {
        super(false);
    }

    public abstract CloseFuture close();

    public abstract CloseFuture close(ClosePromise promise);

    public abstract boolean isClosed();
}
