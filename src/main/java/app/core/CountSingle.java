/*
 * Counts the items of an observable source and emits the total as a single Long when the source
 * completes. Errors pass through with no count. fuseToObservable gives the same count as an
 * Observable.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.disposables.DisposableHelper;

public final class CountSingle<T> extends Single<Long> implements ObservableFuseable<Long> {
    public final ObservableSource2<T> source;

    public CountSingle(ObservableSource2<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleEventObserver<? super Long> observer) {
        CountObserver parent = new CountObserver(observer);
        source.subscribe(parent);
    }

    @Override
    public Observable<Long> fuseToObservable() {
        return ErrorReporter2.onAssembly(new CountObservable(source));
    }

    public static final class CountObserver implements SourceObserver<Object>, Disposable3 {
        public final SingleEventObserver<? super Long> downstream;

        public Disposable3 upstream;

        /**
         * A plain long is enough because the observable contract delivers onNext calls serially.
         * Example: three items then completion give 3, and an empty source gives 0.
         */
        public long count;
        public CountObserver(SingleEventObserver<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable3 d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object value) {
            count++;
        }

        @Override
        public void onError(Throwable e) {
            // After a terminal event, upstream is swapped for the DISPOSED sentinel so isDisposed
            // reports true and a later dispose acts on the sentinel.
            upstream = DisposableHelper.DISPOSED;

            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            upstream = DisposableHelper.DISPOSED;
            downstream.onSuccess(count);
        }

        @Override
        public void dispose() {
            upstream.dispose();
            // The same sentinel is stored after disposal, so repeated dispose calls go to the
            // sentinel.
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }

}
