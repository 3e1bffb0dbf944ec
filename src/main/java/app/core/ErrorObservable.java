/*
 * A source that never emits a value. Each subscriber gets an already-disposed handle and then
 * immediately receives the stored error.
 */
package app.core;

public final class ErrorObservable<T> extends SingleBase<T> {
    public final Throwable error;

    public ErrorObservable(final Throwable error) {
        this.error = error;
    }

    @Override
    public final void subscribeActual(final MaybeObserver<? super T> observer) {
        observer.onSubscribe(Disposables.disposed());
        observer.onError(error);
    }
}
