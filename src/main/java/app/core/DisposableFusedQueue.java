package app.core;

/**
 * A fuseable queue that can also be disposed.
 *
 * @param <T> the value element type
 */
public interface DisposableFusedQueue<T> extends FuseableQueue<T>, Disposable3 {

    @Override
    T poll() throws Exception;

    @Override
    boolean offer(T e);

    /**
     * Enqueues two values in one call.
     */
    @Override
    boolean offer(T v1, T v2);

    @Override
    void clear();

    @Override
    boolean isEmpty();

    @Override
    void dispose();

    @Override
    boolean isDisposed();

    @Override
    int requestFusion(int mode);
}
