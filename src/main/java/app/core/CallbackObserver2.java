/*
 * Observer that hands each stream signal to a caller-supplied lambda and keeps its upstream
 * Disposable in itself, since the class is its own AtomicReference. onSubscribe must arrive first
 * and sets the upstream exactly once. onComplete and onError swap the reference to DISPOSED before
 * calling their lambda, so a later signal is dropped, or reported to RxJavaPlugins if it is an
 * error. An exception from the onNext or onSubscribe lambda disposes upstream and becomes an
 * onError call.
 */
package app.core;

import app.core.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import app.core.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.LambdaConsumerIntrospection;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver2<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable, LambdaConsumerIntrospection {
    public final Consumer<? super T> onNextConsumer;
    public final Consumer<? super Throwable> onErrorConsumer;
    public final Action onCompleteAction;
    public final Consumer<? super Disposable> onSubscribeConsumer;

    public CallbackObserver2(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete, Consumer<? super Disposable> onSubscribe) {
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onSubscribeConsumer = onSubscribe;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean hasCustomOnError() {
        // Reports whether a real error handler was supplied rather than the library's
        // missing-error placeholder.
        return this.onErrorConsumer != Functions.ON_ERROR_MISSING;
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            // Marking DISPOSED before running the action means a re-entrant or late signal sees
            // isDisposed true and is ignored; upstream is not disposed here because it has already
            // terminated.
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onCompleteAction.run();
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                RxJavaPlugins.onError(error);
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onErrorConsumer.accept(error);
            } catch (Throwable callbackError) {
                Exceptions.throwIfFatal(callbackError);
                // Both the stream error and the handler's own failure are kept by wrapping them
                // together.
                RxJavaPlugins.onError(new CompositeException(error, callbackError));
            }
        } else {
            RxJavaPlugins.onError(error);
        }
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                this.onNextConsumer.accept(t);
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                get().dispose();
                // Only the upstream was disposed, not this object's reference, so isDisposed is
                // still false and onError goes on to run the error lambda and mark this observer
                // terminated.
                onError(error);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (DisposableHelper.setOnce(this, disposable)) {
            try {
                this.onSubscribeConsumer.accept(this);
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                disposable.dispose();
                onError(error);
            }
        }
    }
}
