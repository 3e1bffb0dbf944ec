/*
 * Relays every upstream signal to the downstream observer unchanged. Its one effect is that
 * downstream receives the PassThroughObserver through onSubscribe, not the upstream Disposable3.
 * dispose and isDisposed on that wrapper go straight to the stored upstream, so they depend on
 * onSubscribe having run first.
 */
package app.core;

import io.reactivex.internal.disposables.DisposableHelper;

public final class PassThroughOperator<T> extends UpstreamObservable<T, T> {
    public PassThroughOperator(ObservableSource2<T> source) {
        super(source);
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new PassThroughObserver(observer));
    }

    public static final class PassThroughObserver<T> implements Observer<T>, Disposable3 {
        public final Observer<? super T> downstream;
        public Disposable3 upstream;

        public PassThroughObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onSubscribe(Disposable3 d) {
            // Only the first valid upstream is stored. A duplicate onSubscribe is rejected by
            // DisposableHelper.validate and never reaches downstream.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }
    }
}
