/*
 * On subscribe, passes the handle from DisposableFactory.disposed() and then the stored value
 * synchronously; call() returns the same value.
 */
package app.core;

public final class SingleJust<T> extends MaybeBase<T> implements ScalarValueSource<T> {
    public final T value;

    public SingleJust(T value2) {
        this.value = value2;
    }

    public T call() {
        return this.value;
    }

    public final void subscribeActual(MaybeObserver2<? super T> observer) {
        observer.onSubscribe(DisposableFactory.disposed());
        observer.onSuccess(this.value);
    }
}
