/*
 * Combines the void channel future and the Netty-style channel future into one interface. It
 * re-declares their listener, wait and sync operations in variants that return Future,
 * ExtendedChannelFuture, NettyChannelFuture or VoidChannelFuture, so callers pick the suffix that
 * gives the static type they want to keep chaining on. The *AsExtended methods carry no @Override;
 * they are new here and return this interface itself.
 */
package app.core;

import io.netty.util.concurrent.Future;

import java.util.concurrent.TimeUnit;

public interface ExtendedChannelFuture extends VoidChannelFuture, NettyChannelFuture {
    @Override
    Future addListenerAsFuture(NettyFutureListener listener);

    /**
     * The listener is typed on a Future of a supertype of Void, so it fits futures that complete
     * without a value.
     */
    ExtendedChannelFuture addListenerAsExtended(NettyFutureListener<? extends Future<? super Void>> listener);

    @Override
    NettyChannelFuture addListener(NettyFutureListener listener);

    @Override
    VoidChannelFuture addListenerAsVoid(NettyFutureListener listener);

    @Override
    Future addListenersAsFuture(NettyFutureListener... listeners);

    ExtendedChannelFuture addListenersAsExtended(NettyFutureListener<? extends Future<? super Void>>... listeners);

    @Override
    NettyChannelFuture addListeners(NettyFutureListener... listeners);

    @Override
    VoidChannelFuture addListenersAsVoid(NettyFutureListener... listeners);

    @Override
    Future awaitAsFuture() throws InterruptedException;

    /**
     * The await forms declare InterruptedException and the awaitUninterruptibly forms do not, so
     * only the former force callers to handle interruption.
     */
    ExtendedChannelFuture awaitAsExtended() throws InterruptedException;

    @Override
    NettyChannelFuture await() throws InterruptedException;

    @Override
    VoidChannelFuture awaitAsVoid() throws InterruptedException;

    /**
     * The timed overloads report through a boolean instead of returning a future, so they end a
     * call chain.
     */
    @Override
    boolean await(long timeout) throws InterruptedException;

    @Override
    boolean await(long timeout, TimeUnit timeUnit) throws InterruptedException;

    @Override
    Future awaitUninterruptiblyAsFuture();

    ExtendedChannelFuture awaitUninterruptiblyAsExtended();

    @Override
    NettyChannelFuture awaitUninterruptibly();

    @Override
    VoidChannelFuture awaitUninterruptiblyAsVoid();

    @Override
    boolean awaitUninterruptibly(long timeout);

    @Override
    boolean awaitUninterruptibly(long timeout, TimeUnit timeUnit);

    @Override
    boolean cancel(boolean mayInterruptIfRunning);

    @Override
    Throwable cause();

    /**
     * Narrows the channel type to NettyChannel.
     */
    @Override
    NettyChannel channel();

    /**
     * getNow returns a plain Object because this interface fixes no result type.
     */
    @Override
    Object getNow();

    @Override
    boolean isCancellable();

    @Override
    boolean isSuccess();

    @Override
    boolean isVoid();

    @Override
    Future removeListenerAsFuture(NettyFutureListener listener);

    ExtendedChannelFuture removeListenerAsExtended(NettyFutureListener<? extends Future<? super Void>> listener);

    @Override
    NettyChannelFuture removeListener(NettyFutureListener listener);

    @Override
    VoidChannelFuture removeListenerAsVoid(NettyFutureListener listener);

    @Override
    Future removeListenersAsFuture(NettyFutureListener... listeners);

    ExtendedChannelFuture removeListenersAsExtended(NettyFutureListener<? extends Future<? super Void>>... listeners);

    @Override
    NettyChannelFuture removeListeners(NettyFutureListener... listeners);

    @Override
    VoidChannelFuture removeListenersAsVoid(NettyFutureListener... listeners);

    /**
     * The sync forms mirror the await forms: again only the interruptible ones declare
     * InterruptedException.
     */
    @Override
    Future syncAsFuture() throws InterruptedException;

    ExtendedChannelFuture syncAsExtended() throws InterruptedException;

    @Override
    NettyChannelFuture sync() throws InterruptedException;

    @Override
    VoidChannelFuture syncAsVoid() throws InterruptedException;

    @Override
    Future syncUninterruptiblyAsFuture();

    ExtendedChannelFuture syncUninterruptiblyAsExtended();

    @Override
    NettyChannelFuture syncUninterruptibly();

    @Override
    VoidChannelFuture syncUninterruptiblyAsVoid();
}
