/*
 * Adapts a Future into a one-shot result for a MaybeObserver. It blocks the subscribing thread on
 * the future, then signals success with the value, completion when the value is null, or an error.
 * Disposal is checked before waiting and again before each signal.
 */
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class FutureSingle<T> extends SingleBase<T> {
    public final Future<? extends T> future;
    public final long timeout;
    public final TimeUnit unit;

    public FutureSingle(Future<? extends T> future, long timeout, TimeUnit unit) {
        this.future = future;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public final void subscribeActual(MaybeObserver<? super T> observer) {
        // The observer gets this disposable before the blocking wait. Disposing it only suppresses
        // later signals, and nothing in this method cancels the future.
        Disposable2 disposable = Disposable2.empty();
        observer.onSubscribe(disposable);
        if (!disposable.isDisposed()) {
            Object value;
            try {
                long timeout = this.timeout;
                Future<? extends T> future = this.future;
                // A non-positive timeout waits without limit
                value = timeout <= 0 ? future.get() : future.get(timeout, unit);
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                // An ExecutionException is unwrapped to its cause, so the observer sees the
                // failure raised inside the task. The unwrapped cause is checked for fatal errors
                // as well.
                if (error instanceof ExecutionException) {
                    error = error.getCause();
                }
                Exceptions.throwIfFatal(error);
                if (!disposable.isDisposed()) {
                    observer.onError(error);
                }
                return;
            }
            if (!disposable.isDisposed()) {
                if (value == null) {
                    observer.onComplete();
                } else {
                    observer.onSuccess((T) value);
                }
            }
        }
    }
}
