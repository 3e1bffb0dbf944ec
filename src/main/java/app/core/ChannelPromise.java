/*
 * Declares the full method set of a promise tied to a channel, merging the ProgressPromise,
 * ExtendedChannelFuture and Promise contracts into one interface. Each @Override method restates
 * an inherited method and pins its return type to one of those contracts, to NettyChannelFuture,
 * VoidChannelFuture, ResultPromise or to the Netty Future. The suffixed variants let the same
 * operation return each of these types. The methods without @Override are new here and return
 * ChannelPromise itself, so calls can be chained without casts. A caller completes the promise
 * through the set, try or progress methods, and waiters observe it through the await, sync and
 * listener methods.
 */
package app.core;

import io.netty.util.concurrent.Future;

import java.util.concurrent.TimeUnit;

/**
 * An implementation has to satisfy all three parent contracts at once, so every suffixed variant
 * listed here must be provided, even where several variants do the same work.
 */
public interface ChannelPromise extends ProgressPromise, ExtendedChannelFuture, Promise {
    @Override
    Future addListener_4(FutureListener futureListener);

    @Override
    ExtendedChannelFuture addListener_2(FutureListener futureListener);

    /**
     * The listener's bound, a future whose result is a supertype of Void, fits a promise that
     * completes with no value, and the ChannelPromise return keeps chained calls typed.
     */
    ChannelPromise addListener_8(FutureListener<? extends Future<? super Void>> futureListener);

    @Override
    Promise addListener_5(FutureListener futureListener);

    @Override
    NettyChannelFuture addListener(FutureListener futureListener);

    @Override
    ProgressPromise addListener_6(FutureListener futureListener);

    @Override
    ResultPromise addListener_7(FutureListener futureListener);

    @Override
    VoidChannelFuture addListener_3(FutureListener futureListener);

    @Override
    Future addListeners_4(FutureListener... futureListenerArr);

    @Override
    ExtendedChannelFuture addListeners_2(FutureListener... futureListenerArr);

    /**
     * This is the varargs form of addListener_8, with the same bound on each listener and the same
     * ChannelPromise return.
     */
    ChannelPromise addListeners_8(FutureListener<? extends Future<? super Void>>... futureListenerArr);

    @Override
    Promise addListeners_5(FutureListener... futureListenerArr);

    @Override
    NettyChannelFuture addListeners(FutureListener... futureListenerArr);

    @Override
    ProgressPromise addListeners_6(FutureListener... futureListenerArr);

    @Override
    ResultPromise addListeners_7(FutureListener... futureListenerArr);

    @Override
    VoidChannelFuture addListeners_3(FutureListener... futureListenerArr);

    /**
     * The blocking waits differ only in their declared return type: each returns the promise
     * itself once it is complete.
     */
    @Override
    Future await_4() throws InterruptedException;

    @Override
    ExtendedChannelFuture await_2() throws InterruptedException;

    ChannelPromise await_8() throws InterruptedException;

    @Override
    Promise await_5() throws InterruptedException;

    @Override
    NettyChannelFuture await() throws InterruptedException;

    @Override
    ProgressPromise await_6() throws InterruptedException;

    @Override
    ResultPromise await_7() throws InterruptedException;

    @Override
    VoidChannelFuture await_3() throws InterruptedException;

    /**
     * The timed waits report their outcome as a boolean instead of returning the promise, so they
     * cannot be chained like the untimed forms.
     */
    @Override
    boolean await(long j) throws InterruptedException;

    @Override
    boolean await(long j, TimeUnit timeUnit) throws InterruptedException;

    @Override
    Future awaitUninterruptibly_4();

    @Override
    ExtendedChannelFuture awaitUninterruptibly_2();

    ChannelPromise awaitUninterruptibly_8();

    @Override
    Promise awaitUninterruptibly_5();

    @Override
    NettyChannelFuture awaitUninterruptibly();

    @Override
    ProgressPromise awaitUninterruptibly_6();

    @Override
    ResultPromise awaitUninterruptibly_7();

    @Override
    VoidChannelFuture awaitUninterruptibly_3();

    @Override
    boolean awaitUninterruptibly(long j);

    @Override
    boolean awaitUninterruptibly(long j, TimeUnit timeUnit);

    /**
     * The boolean flag and result come from the inherited cancel contract, and the outcome also
     * depends on isCancellable and setUncancellable.
     */
    @Override
    boolean cancel(boolean z);

    @Override
    Throwable cause();

    /**
     * The return type is narrowed to NettyChannel, so callers reach the channel's own API without
     * a cast.
     */
    @Override
    NettyChannel channel();

    @Override
    Object getNow();

    @Override
    boolean isCancellable();

    @Override
    boolean isSuccess();

    @Override
    boolean isVoid();

    @Override
    Future removeListener_4(FutureListener futureListener);

    @Override
    ExtendedChannelFuture removeListener_2(FutureListener futureListener);

    ChannelPromise removeListener_8(FutureListener<? extends Future<? super Void>> futureListener);

    @Override
    Promise removeListener_5(FutureListener futureListener);

    @Override
    NettyChannelFuture removeListener(FutureListener futureListener);

    @Override
    ProgressPromise removeListener_6(FutureListener futureListener);

    @Override
    ResultPromise removeListener_7(FutureListener futureListener);

    @Override
    VoidChannelFuture removeListener_3(FutureListener futureListener);

    @Override
    Future removeListeners_4(FutureListener... futureListenerArr);

    @Override
    ExtendedChannelFuture removeListeners_2(FutureListener... futureListenerArr);

    ChannelPromise removeListeners_8(FutureListener<? extends Future<? super Void>>... futureListenerArr);

    @Override
    Promise removeListeners_5(FutureListener... futureListenerArr);

    @Override
    NettyChannelFuture removeListeners(FutureListener... futureListenerArr);

    @Override
    ProgressPromise removeListeners_6(FutureListener... futureListenerArr);

    @Override
    ResultPromise removeListeners_7(FutureListener... futureListenerArr);

    @Override
    VoidChannelFuture removeListeners_3(FutureListener... futureListenerArr);

    /**
     * The setFailure variants record a failure cause and return the promise, while tryFailure
     * records it and reports through its boolean.
     */
    ChannelPromise setFailure_4(Throwable th);

    @Override
    Promise setFailure_3(Throwable th);

    @Override
    ProgressPromise setFailure_2(Throwable th);

    @Override
    ResultPromise setFailure(Throwable th);

    /**
     * The two long arguments are passed through unchanged, and this variant differs from
     * setProgress only in returning ChannelPromise.
     */
    ChannelPromise setProgress_2(long j, long j2);

    @Override
    ProgressPromise setProgress(long j, long j2);

    /**
     * Void has no instances, so setSuccess_4 and setSuccess(Void) can only ever be passed null,
     * which makes them equivalent in practice to the no-argument forms.
     */
    ChannelPromise setSuccess_3();

    ChannelPromise setSuccess_4(Void result);

    @Override
    Promise setSuccess();

    @Override
    Promise setSuccess(Void result);

    @Override
    ProgressPromise setSuccess_2(Object obj);

    @Override
    ResultPromise setSuccess(Object obj);

    /**
     * Its boolean result comes from the inherited contract, and from then on it governs what
     * cancel can do.
     */
    @Override
    boolean setUncancellable();

    @Override
    Future sync_4() throws InterruptedException;

    @Override
    ExtendedChannelFuture sync_2() throws InterruptedException;

    ChannelPromise sync_8() throws InterruptedException;

    @Override
    Promise sync_5() throws InterruptedException;

    @Override
    NettyChannelFuture sync() throws InterruptedException;

    @Override
    ProgressPromise sync_6() throws InterruptedException;

    @Override
    ResultPromise sync_7() throws InterruptedException;

    @Override
    VoidChannelFuture sync_3() throws InterruptedException;

    @Override
    Future syncUninterruptibly_4();

    @Override
    ExtendedChannelFuture syncUninterruptibly_2();

    ChannelPromise syncUninterruptibly_8();

    @Override
    Promise syncUninterruptibly_5();

    @Override
    NettyChannelFuture syncUninterruptibly();

    @Override
    ProgressPromise syncUninterruptibly_6();

    @Override
    ResultPromise syncUninterruptibly_7();

    @Override
    VoidChannelFuture syncUninterruptibly_3();

    /**
     * The try methods report through a boolean whether this call changed the outcome, instead of
     * returning the promise for chaining.
     */
    @Override
    boolean tryFailure(Throwable th);

    @Override
    boolean tryProgress(long j, long j2);

    @Override
    boolean trySuccess();

    @Override
    boolean trySuccess(Object obj);

    /**
     * This pairs with unvoid: both convert the promise in the same way and differ only in whether
     * the result is typed as ChannelPromise or Promise.
     */
    ChannelPromise unvoid_2();

    @Override
    Promise unvoid();
}
