/*
 * Observer for a single-value source that hands either the success value or the error to the two
 * consumers given at construction. The upstream Disposable3 is held in the inherited
 * AtomicReference: onSubscribe stores it once, and dispose and isDisposed work on that same
 * reference, with DisposableHelper.DISPOSED as the terminal marker.
 */
package app.core;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackSingleObserver<T> extends AtomicReference<Disposable3> implements SingleEventObserver<T>, Disposable3, CustomErrorIntrospection {
    public final ThrowingConsumer<? super T> successConsumer;
    public final ThrowingConsumer<? super Throwable> errorConsumer;

    public CallbackSingleObserver(ThrowingConsumer<? super T> successConsumer, ThrowingConsumer<? super Throwable> errorConsumer) {
        this.successConsumer = successConsumer;
        this.errorConsumer = errorConsumer;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean hasCustomOnError() {
        // Functions.ON_ERROR_MISSING is a sentinel consumer, so any other error consumer counts as
        // custom.
        return this.errorConsumer != Functions.ON_ERROR_MISSING;
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onError(Throwable e) {
        // Marking DISPOSED before the callback makes isDisposed true inside it. If the consumer
        // itself fails, its failure and the original error are reported together as one
        // CompositeException.
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.errorConsumer.accept(e);
        } catch (Throwable e2) {
            Exceptions2.throwIfFatal(e2);
            ErrorReporter2.onError(new CompositeException(e, e2));
        }
    }

    @Override
    public void onSubscribe(Disposable3 d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(T t) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.successConsumer.accept(t);
        } catch (Throwable e) {
            Exceptions2.throwIfFatal(e);
            ErrorReporter2.onError(e);
        }
    }
}
