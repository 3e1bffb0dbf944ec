/*
 * Runs the wrapped Runnable once per subscription and signals only completion or an error, never
 * an item; get() runs it synchronously and always returns null.
 */
package app.core;

/**
 * Runs a Runnable on subscription and signals its completion or its error.
 *
 * @param <T> the value type
 */
public final class MaybeFromRunnable2<T> extends FlowableBase<T> implements ThrowableSupplier<T> {

    public final Runnable runnable;

    public MaybeFromRunnable2(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void subscribeActual(ReactiveSubscriber<? super T> observer) {
        BooleanDisposable d = new BooleanDisposable<>();
        observer.onSubscribe(d);

        if (!d.isDisposed()) {
            try {
                runnable.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // If the subscriber disposed while the Runnable ran, the error cannot be signalled
                // to it and goes to ErrorHandler instead.
                if (!d.isDisposed()) {
                    observer.onError(ex);
                } else {
                    ErrorHandler.onError(ex);
                }
                return;
            }

            if (!d.isDisposed()) {
                observer.onComplete();
            }
        }
    }

    @Override
    public T get() throws Throwable {
        runnable.run();
        return null;
    }
}
