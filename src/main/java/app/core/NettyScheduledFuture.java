/*
 * Joins Netty's Future with java.util.concurrent.ScheduledFuture, so a scheduled task can be
 * awaited, synced and observed through listeners, and can also report its delay. Each method is
 * redeclared with a raw Future return type, so chained calls return that type.
 */
package app.core;

import io.netty.util.concurrent.Future;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public interface NettyScheduledFuture<V> extends Future<V>, ScheduledFuture<V> {

    @Override
    boolean isSuccess();

    @Override
    boolean isCancellable();

    @Override
    Throwable cause();

    @Override
    Future addListener(NettyFutureListener listener);

    @Override
    Future addListeners(NettyFutureListener... listeners);

    @Override
    Future removeListener(NettyFutureListener listener);

    @Override
    Future removeListeners(NettyFutureListener... listeners);

    /**
     * Waits for completion and rethrows the failure cause if the future failed.
     */
    @Override
    Future sync() throws InterruptedException;

    @Override
    Future syncUninterruptibly();

    @Override
    Future await() throws InterruptedException;

    @Override
    Future awaitUninterruptibly();

    /**
     * As in Netty's Future, this single-argument timeout is in milliseconds; the result is false
     * if the time ran out first.
     */
    @Override
    boolean await(long timeout) throws InterruptedException;

    @Override
    boolean await(long timeout, TimeUnit unit) throws InterruptedException;

    @Override
    boolean awaitUninterruptibly(long timeoutMillis);

    @Override
    boolean awaitUninterruptibly(long timeout, TimeUnit unit);

    /**
     * Does not block; under Netty's contract it yields null while the future is not done.
     */
    @Override
    Object getNow();

    @Override
    boolean cancel(boolean mayInterruptIfRunning);
}
