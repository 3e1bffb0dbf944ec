/*
 * Subscribes a source through an operator that turns each downstream observer into the observer
 * used upstream.
 */
package o;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.Objects;

public final class SM0<T, R> extends R0<T, R> {

    public final pN0<? extends R, ? super T> operator;

    public SM0(tN0<T> source, pN0<? extends R, ? super T> operator) {
        super(source);
        this.operator = operator;
    }

    @Override
    public final void subscribeActual(final fN0<? super R> observer) {
        final fN0<? super T> o;
        try {
            o = Objects.requireNonNull(operator.apply(observer), "The operator returned a null MaybeObserver");
        } catch (Throwable e) {
            P10.throwIfFatal(e);
            EmptyDisposable.error(e, observer);
            return;
        }

        a.subscribe(o);
    }
}
