/*
 * Runs a Callable once per subscriber and reports the outcome to a MaybeObserver: a non-null value
 * as success, null as completion, and a thrown exception as an error. get() exposes the same call
 * for callers that want the value directly.
 */
package app.core;

import java.util.concurrent.Callable;

/**
 * Calls a Callable and signals its result or exception.
 *
 * @param <T> the value type
 */
public final class SingleFromCallable<T> extends SingleBase<T> implements ThrowableSupplier<T> {

    public final Callable<? extends T> callable;

    public SingleFromCallable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public T get() throws Exception {
        return callable.call();
    }

    @Override
    public final void subscribeActual(MaybeObserver<? super T> observer) {
        Disposable d = Disposable.empty();
        observer.onSubscribe(d);

        // The observer may dispose inside onSubscribe, in which case the callable is never called.
        if (d.isDisposed()) {
            return;
        }

        T value;

        try {
            value = callable.call();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // After disposal the error cannot go to the observer, so it is passed to ErrorReporter
            // instead.
            if (!d.isDisposed()) {
                observer.onError(ex);
            } else {
                ErrorReporter.onError(ex);
            }
            return;
        }

        if (d.isDisposed()) {
            return;
        }
        if (value == null) {
            observer.onComplete();
        } else {
            observer.onSuccess(value);
        }
    }
}
