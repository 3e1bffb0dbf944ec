/*
 * Emits a single Boolean that says whether any element of a source satisfies a predicate.
 * subscribeActual wraps the downstream in AnyMatchObserver. It answers true on the first match and
 * disposes the source, and answers false when the source completes without a match. Source errors
 * and predicate exceptions go downstream as errors. The done flag keeps the downstream to at most
 * one terminal signal, and fuseToObservable offers the same check as an Observable.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.disposables.DisposableHelper;

public final class AnyMatchSingle<T> extends Single<Boolean> implements ObservableFuseable<Boolean> {
    public final ObservableSource2<T> source;
    public final ThrowingPredicate<? super T> predicate;

    public AnyMatchSingle(ObservableSource2<T> source, ThrowingPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final Observable<Boolean> fuseToObservable() {
        return ErrorReporter2.onAssembly(new ObservableAnyMatch(this.source, this.predicate));
    }

    @Override
    public final void subscribeActual(SingleEventObserver<? super Boolean> singleEventObserver) {
        this.source.subscribe(new AnyMatchObserver(singleEventObserver, this.predicate));
    }

    public static final class AnyMatchObserver<T> implements Observer<T>, Disposable3 {
        public final SingleEventObserver<? super Boolean> downstream;
        public boolean done;
        public final ThrowingPredicate<? super T> predicate;
        public Disposable3 upstream;

        public AnyMatchObserver(SingleEventObserver<? super Boolean> singleEventObserver, ThrowingPredicate<? super T> throwingPredicate) {
            this.downstream = singleEventObserver;
            this.predicate = throwingPredicate;
        }

        @Override
        public final void onSubscribe(Disposable3 disposable) {
            // validate refuses a second subscription, so downstream.onSubscribe runs only once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            boolean matched;
            // Example: for source 1, 3, 4 and an is-even predicate, 1 and 3 change nothing and 4
            // ends the single with true; later elements are dropped because done is set.
            if (!this.done) {
                try {
                    matched = this.predicate.test(t);
                } catch (Throwable th) {
                    // Fatal errors are rethrown here; any other error cancels the source and ends
                    // the single with that error.
                    Exceptions2.throwIfFatal(th);
                    this.upstream.dispose();
                    onError(th);
                    return;
                }
                if (matched) {
                    // done is set before disposing, so an element or signal that still arrives is
                    // ignored.
                    this.done = true;
                    this.upstream.dispose();
                    this.downstream.onSuccess(Boolean.TRUE);
                }
            }
        }

        @Override
        public final void onError(Throwable th) {
            // After a terminal signal the error cannot reach the downstream, so it goes to the
            // global error reporter instead.
            if (this.done) {
                ErrorReporter2.onError(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override
        public final void onComplete() {
            if (!this.done) {
                this.done = true;
                // An empty source ends here with false.
                this.downstream.onSuccess(Boolean.FALSE);
            }
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }
}
