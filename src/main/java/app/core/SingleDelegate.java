/*
 * Subscribes each observer straight to the wrapped maybe source and adds no behaviour of its own.
 */
package app.core;

public final class SingleDelegate<T> extends SingleBase2<T, T> {

    public SingleDelegate(MaybeSource<T> source) {
        super(source);
    }

    @Override
    public final void subscribeActual(MaybeObserver2<? super T> observer) {
        source.subscribe(observer);
    }
}
