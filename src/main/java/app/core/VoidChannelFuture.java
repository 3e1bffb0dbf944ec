/*
 * Narrows a Netty Future<Void> so that the listener, await and sync methods return
 * VoidChannelFuture, which lets calls be chained without casts. It also adds channel and isVoid.
 * Because the result type is Void, a successful future carries no value.
 */
package app.core;

import io.netty.util.concurrent.Future;

import java.util.concurrent.TimeUnit;

public interface VoidChannelFuture extends Future<Void> {

    @Override
    VoidChannelFuture addListener(NettyFutureListener<? extends Future<? super Void>> listener);

    @Override
    VoidChannelFuture addListeners(NettyFutureListener<? extends Future<? super Void>>... listeners);

    @Override
    VoidChannelFuture await() throws InterruptedException;

    /**
     * The timed await forms report through their boolean instead of returning the future, so they
     * cannot be chained.
     */
    @Override
    boolean await(long timeoutMillis) throws InterruptedException;

    @Override
    boolean await(long timeout, TimeUnit unit) throws InterruptedException;

    @Override
    VoidChannelFuture awaitUninterruptibly();

    @Override
    boolean awaitUninterruptibly(long timeoutMillis);

    @Override
    boolean awaitUninterruptibly(long timeout, TimeUnit unit);

    @Override
    boolean cancel(boolean mayInterruptIfRunning);

    @Override
    Throwable cause();

    NettyChannel channel();

    /**
     * Void has no instances, so this can only return null.
     */
    @Override
    Void getNow();

    @Override
    boolean isCancellable();

    @Override
    boolean isSuccess();

    boolean isVoid();

    @Override
    VoidChannelFuture removeListener(NettyFutureListener<? extends Future<? super Void>> listener);

    @Override
    VoidChannelFuture removeListeners(NettyFutureListener<? extends Future<? super Void>>... listeners);

    @Override
    VoidChannelFuture sync() throws InterruptedException;

    @Override
    VoidChannelFuture syncUninterruptibly();
}
