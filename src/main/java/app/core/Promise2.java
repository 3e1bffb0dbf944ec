/*
 * Netty promise interface: a Future whose result the owner sets, with extra progress reporting.
 * Most listener, await and sync operations are declared several times with the same parameters.
 * The suffixed copies differ only in return type (Future, NettyChannelFuture, Promise3 or
 * Promise2), so one implementation meets the return types of every parent interface.
 */
package app.core;

import io.netty.util.concurrent.Future;

import java.util.concurrent.TimeUnit;

public interface Promise2<V> extends Promise3<V>, NettyChannelFuture<V> {
    @Override
    Future addListener_4(NettyFutureListener listener);

    @Override
    NettyChannelFuture addListener(NettyFutureListener listener);

    /**
     * The _6 variants return Promise2 so calls can be chained without casts.
     */
    Promise2<V> addListener_6(NettyFutureListener<? extends Future<? super V>> listener);

    @Override
    Promise3 addListener_7(NettyFutureListener listener);

    @Override
    Future addListeners_4(NettyFutureListener... listeners);

    @Override
    NettyChannelFuture addListeners(NettyFutureListener... listeners);

    Promise2<V> addListeners_6(NettyFutureListener<? extends Future<? super V>>... listeners);

    @Override
    Promise3 addListeners_7(NettyFutureListener... listeners);

    @Override
    Future await_4() throws InterruptedException;

    @Override
    NettyChannelFuture await() throws InterruptedException;

    Promise2<V> await_6() throws InterruptedException;

    @Override
    Promise3 await_7() throws InterruptedException;

    @Override
    boolean await(long timeoutMillis) throws InterruptedException;

    @Override
    boolean await(long timeout, TimeUnit unit) throws InterruptedException;

    @Override
    Future awaitUninterruptibly_4();

    @Override
    NettyChannelFuture awaitUninterruptibly();

    Promise2<V> awaitUninterruptibly_6();

    @Override
    Promise3 awaitUninterruptibly_7();

    @Override
    boolean awaitUninterruptibly(long timeoutMillis);

    @Override
    boolean awaitUninterruptibly(long timeout, TimeUnit unit);

    @Override
    boolean cancel(boolean mayInterruptIfRunning);

    @Override
    Throwable cause();

    @Override
    Object getNow();

    @Override
    boolean isCancellable();

    @Override
    boolean isSuccess();

    @Override
    Future removeListener_4(NettyFutureListener listener);

    @Override
    NettyChannelFuture removeListener(NettyFutureListener listener);

    Promise2<V> removeListener_6(NettyFutureListener<? extends Future<? super V>> listener);

    @Override
    Promise3 removeListener_7(NettyFutureListener listener);

    @Override
    Future removeListeners_4(NettyFutureListener... listeners);

    @Override
    NettyChannelFuture removeListeners(NettyFutureListener... listeners);

    Promise2<V> removeListeners_6(NettyFutureListener<? extends Future<? super V>>... listeners);

    @Override
    Promise3 removeListeners_7(NettyFutureListener... listeners);

    /**
     * Setting and trying are separate: the set methods return the promise, while tryFailure and
     * trySuccess report with a boolean.
     */
    Promise2<V> setFailure_2(Throwable cause);

    @Override
    Promise3 setFailure(Throwable cause);

    /**
     * Progress is given as a current value and a total, both long.
     */
    Promise2<V> setProgress(long progress, long total);

    Promise2<V> setSuccess_2(V result);

    @Override
    Promise3 setSuccess(Object result);

    /**
     * Returns a boolean so the caller learns whether the promise could be made uncancellable.
     */
    @Override
    boolean setUncancellable();

    @Override
    Future sync_4() throws InterruptedException;

    @Override
    NettyChannelFuture sync() throws InterruptedException;

    Promise2<V> sync_6() throws InterruptedException;

    @Override
    Promise3 sync_7() throws InterruptedException;

    @Override
    Future syncUninterruptibly_4();

    @Override
    NettyChannelFuture syncUninterruptibly();

    Promise2<V> syncUninterruptibly_6();

    @Override
    Promise3 syncUninterruptibly_7();

    @Override
    boolean tryFailure(Throwable cause);

    /**
     * Boolean counterpart of setProgress, reporting through its result rather than returning the
     * promise.
     */
    boolean tryProgress(long progress, long total);

    @Override
    boolean trySuccess(Object result);
}
