/*
 * Future contract whose abstract methods follow the names of CompletionStage but take the
 * project's Mapper, BiMapper, Acceptor and BiAcceptor types. The default methods add error
 * recovery using only three abstract operations: handle, handleAsync and thenCompose. Several wrap
 * the callback in RecoveryHandler or ExceptionallyHandler, attach it with handle or handleAsync,
 * and flatten the nested future with thenCompose(Mapper.identity()). The recover family receives
 * the error as an argument and returns this unchanged when it is null.
 */
package app.core;

import java.util.concurrent.Executor;

public interface ChainableFuture<T> {

    /**
     * With a null error func is never called; otherwise RecoveryHandler runs through handleAsync
     * and the new future holds its output without unwrapping.
     */
    default ChainableFuture recover(final Mapper func, final Throwable err) {
        return err == null ? this : handleAsync(new RecoveryHandler(func, 3));
    }

    default ChainableFuture recoverCompose(final Mapper func, final Throwable err) {
        // Unlike recover, the handler's output must itself be a future, and thenCompose(identity)
        // unwraps it so the caller gets one future rather than a future of a future.
        return err == null ? this : handleAsync(new RecoveryHandler(func, 5)).thenCompose(Mapper.identity());
    }

    /**
     * Same as recoverCompose, except that the handler runs on the given executor; recoverAsync
     * below is the executor form of recover.
     */
    default ChainableFuture recoverComposeAsync(final Mapper func, Executor executor, final Throwable err) {
        return err == null ? this : handleAsync(new RecoveryHandler(func, 4), executor).thenCompose(Mapper.identity());
    }

    default ChainableFuture recoverAsync(final Mapper func, Executor executor, final Throwable err) {
        return err == null ? this : handleAsync(new RecoveryHandler(func, 2), executor);
    }

    default ChainableFuture recoverNow(final Mapper func, final Throwable err) {
        // No future chain is involved: func runs at once on the calling thread, and its result is
        // cast to ChainableFuture, so a func that returns any other type throws
        // ClassCastException.
        return err == null ? this : (ChainableFuture) func.apply(err);
    }

    /**
     * This overload attaches ExceptionallyHandler with handle rather than handleAsync; the handler
     * also receives this future, and its output is unwrapped by thenCompose(identity).
     */
    default ChainableFuture<T> exceptionallyAsync(Mapper<Throwable, ? extends T> fn) {
        return handle(new ExceptionallyHandler(this, fn, 1)).thenCompose(Mapper.identity());
    }

    /**
     * exceptionallyCompose and the executor-less exceptionallyComposeAsync differ only in the mode
     * number that they pass to ExceptionallyHandler.
     */
    default ChainableFuture<T> exceptionallyCompose(Mapper<Throwable, ? extends ChainableFuture<T>> fn) {
        return handle(new ExceptionallyHandler(this, fn, 2)).thenCompose(Mapper.identity());
    }

    default ChainableFuture<T> exceptionallyComposeAsync(Mapper<Throwable, ? extends ChainableFuture<T>> fn) {
        return handle(new ExceptionallyHandler(this, fn, 0)).thenCompose(Mapper.identity());
    }

    /**
     * The executor overloads hand the executor to ExceptionallyAsyncHandler but are still attached
     * with handle.
     */
    default ChainableFuture<T> exceptionallyAsync(Mapper<Throwable, ? extends T> fn, Executor executor) {
        return handle(new ExceptionallyAsyncHandler(this, fn, executor, 1)).thenCompose(Mapper.identity());
    }

    default ChainableFuture<T> exceptionallyComposeAsync(Mapper<Throwable, ? extends ChainableFuture<T>> fn, Executor executor) {
        return handle(new ExceptionallyAsyncHandler(this, fn, executor, 0)).thenCompose(Mapper.identity());
    }

    /**
     * Every abstract operation except exceptionally and toCompletableFuture comes in three forms:
     * plain, Async, and Async taking an Executor.
     */
    ChainableFuture<Void> acceptEither(ChainableFuture<? extends T> other, Acceptor<? super T> action);

    ChainableFuture<Void> acceptEitherAsync(ChainableFuture<? extends T> other, Acceptor<? super T> action);

    ChainableFuture<Void> acceptEitherAsync(ChainableFuture<? extends T> other, Acceptor<? super T> action, Executor executor);

    <U> ChainableFuture<U> applyToEither(ChainableFuture<? extends T> other, Mapper<? super T, U> fn);

    <U> ChainableFuture<U> applyToEitherAsync(ChainableFuture<? extends T> other, Mapper<? super T, U> fn);

    <U> ChainableFuture<U> applyToEitherAsync(ChainableFuture<? extends T> other, Mapper<? super T, U> fn, Executor executor);

    /**
     * exceptionally has only this plain form; the default exceptionallyAsync methods above supply
     * the asynchronous variants.
     */
    ChainableFuture<T> exceptionally(Mapper<Throwable, ? extends T> fn);

    <U> ChainableFuture<U> handle(BiMapper<? super T, Throwable, ? extends U> fn);

    <U> ChainableFuture<U> handleAsync(BiMapper<? super T, Throwable, ? extends U> fn);

    <U> ChainableFuture<U> handleAsync(BiMapper<? super T, Throwable, ? extends U> fn, Executor executor);

    ChainableFuture<Void> runAfterBoth(ChainableFuture<?> other, Runnable action);

    ChainableFuture<Void> runAfterBothAsync(ChainableFuture<?> other, Runnable action);

    ChainableFuture<Void> runAfterBothAsync(ChainableFuture<?> other, Runnable action, Executor executor);

    ChainableFuture<Void> runAfterEither(ChainableFuture<?> other, Runnable action);

    ChainableFuture<Void> runAfterEitherAsync(ChainableFuture<?> other, Runnable action);

    ChainableFuture<Void> runAfterEitherAsync(ChainableFuture<?> other, Runnable action, Executor executor);

    ChainableFuture<Void> thenAccept(Acceptor<? super T> action);

    ChainableFuture<Void> thenAcceptAsync(Acceptor<? super T> action);

    ChainableFuture<Void> thenAcceptAsync(Acceptor<? super T> action, Executor executor);

    <U> ChainableFuture<Void> thenAcceptBoth(ChainableFuture<? extends U> other, BiAcceptor<? super T, ? super U> action);

    <U> ChainableFuture<Void> thenAcceptBothAsync(ChainableFuture<? extends U> other, BiAcceptor<? super T, ? super U> action);

    <U> ChainableFuture<Void> thenAcceptBothAsync(ChainableFuture<? extends U> other, BiAcceptor<? super T, ? super U> action, Executor executor);

    <U> ChainableFuture<U> thenApply(Mapper<? super T, ? extends U> fn);

    <U> ChainableFuture<U> thenApplyAsync(Mapper<? super T, ? extends U> fn);

    <U> ChainableFuture<U> thenApplyAsync(Mapper<? super T, ? extends U> fn, Executor executor);

    <U, V> ChainableFuture<V> thenCombine(ChainableFuture<? extends U> other, BiMapper<? super T, ? super U, ? extends V> fn);

    <U, V> ChainableFuture<V> thenCombineAsync(ChainableFuture<? extends U> other, BiMapper<? super T, ? super U, ? extends V> fn);

    <U, V> ChainableFuture<V> thenCombineAsync(ChainableFuture<? extends U> other, BiMapper<? super T, ? super U, ? extends V> fn, Executor executor);

    <U> ChainableFuture<U> thenCompose(Mapper<? super T, ? extends ChainableFuture<U>> fn);

    <U> ChainableFuture<U> thenComposeAsync(Mapper<? super T, ? extends ChainableFuture<U>> fn);

    <U> ChainableFuture<U> thenComposeAsync(Mapper<? super T, ? extends ChainableFuture<U>> fn, Executor executor);

    ChainableFuture<Void> thenRun(Runnable action);

    ChainableFuture<Void> thenRunAsync(Runnable action);

    ChainableFuture<Void> thenRunAsync(Runnable action, Executor executor);

    CompletableHandle<T> toCompletableFuture();

    /**
     * The result keeps type T, unlike handle, whose callback may produce a different type U.
     */
    ChainableFuture<T> whenComplete(BiAcceptor<? super T, ? super Throwable> action);

    ChainableFuture<T> whenCompleteAsync(BiAcceptor<? super T, ? super Throwable> action);

    ChainableFuture<T> whenCompleteAsync(BiAcceptor<? super T, ? super Throwable> action, Executor executor);
}
