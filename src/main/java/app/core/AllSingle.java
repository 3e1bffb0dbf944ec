/*
 * Reduces an observable source to one Boolean that is true only if the source completes with no
 * item failing the predicate. subscribeActual wraps the downstream in an AllObserver and
 * subscribes it to the source. The observer tests each item, and the first false result or
 * predicate exception disposes upstream and ends the stream early. fuseToObservable gives the same
 * check as an Observable instead of a Single.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.disposables.DisposableHelper;

public final class AllSingle<T> extends Single<Boolean> implements ObservableFuseable<Boolean> {
    public final ThrowingPredicate<? super T> predicate;

    public final ObservableSource2<T> source;

    public AllSingle(ObservableSource2<T> source, ThrowingPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(SingleEventObserver<? super Boolean> observer) {
        // Each subscription gets a fresh observer, so done and upstream are never shared between
        // subscribers.
        AllObserver<T> parent = new AllObserver<>(observer, predicate);
        source.subscribe(parent);
    }

    @Override
    public Observable<Boolean> fuseToObservable() {
        return ErrorReporter2.onAssembly(new AllObservable<>(source, predicate));
    }

    public static final class AllObserver<T> implements SourceObserver<T>, Disposable3 {
        public final SingleEventObserver<? super Boolean> downstream;
        public final ThrowingPredicate<? super T> predicate;
        public Disposable3 upstream;
        public boolean done;
        public AllObserver(SingleEventObserver<? super Boolean> downstream, ThrowingPredicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable3 d) {
            // validate rejects a second onSubscribe once upstream is set, so downstream receives
            // onSubscribe only once.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            // Once a false result or an error has ended the stream, later items are ignored rather
            // than tested.
            if (done) {
                return;
            }
            boolean b;
            try {
                b = predicate.test(value);
            } catch (Throwable ex) {
                // Fatal errors are rethrown; for others, upstream is disposed first so the source
                // stops, then onError sets done and reports downstream.
                Exceptions2.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }
            // Example: items 2, 4, 5 with an "is even" predicate give false at 5. An empty source
            // goes straight to onComplete and gives true.
            if (!b) {
                done = true;
                upstream.dispose();
                downstream.onSuccess(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                // A terminal event has already gone downstream, so a late error goes to the global
                // reporter instead.
                ErrorReporter2.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onSuccess(true);
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
