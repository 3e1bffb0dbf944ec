package app.core;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Base class for a queue subscription that keeps its requested amount in an
 * AtomicLong and does not accept offered elements.
 *
 * @param <T> the value type
 */
public abstract class BaseQueueSubscription<T> extends AtomicLong implements FusedSubscription<T> {

    /**
     * {@inheritDoc}
     *
     * This queue does not support offering elements directly.
     */
    @Override
    public final boolean offer(T e) {
        // offer is final and always throws, so subclasses cannot accept pushed elements; values
        // leave only through poll, and any caller that offers gets UnsupportedOperationException.
        throw new UnsupportedOperationException("Should not be called!");
    }

    /**
     * {@inheritDoc}
     *
     * This queue does not support offering elements directly.
     */
    @Override
    public final boolean offer(T v1, T v2) {
        // The two-element offer is blocked the same way, so neither offer path can be reopened by
        // a subclass.
        throw new UnsupportedOperationException("Should not be called!");
    }

    /**
     * {@inheritDoc}
     *
     * Implementations are free to throw checked exceptions.
     */
    @Override
    public abstract T poll() throws Exception;

    @Override
    public abstract boolean isEmpty();

    @Override
    public abstract void clear();

    @Override
    public abstract int requestFusion(int mode);

    @Override
    public abstract void request(long n);

    @Override
    public abstract void cancel();
}
