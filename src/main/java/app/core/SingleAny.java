/*
 * Produces a single Boolean that tells whether any item from a source satisfies a predicate.
 * AnyObserver emits true at the first match and disposes the source. It emits false if the source
 * completes with no match, and it forwards errors, including exceptions thrown by the predicate.
 * The done flag limits it to one terminal signal, and later errors go to RxJavaPlugins.
 * fuseToObservable offers the same check as an Observable.
 */
package app.core;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class SingleAny<T> extends SingleBase22<Boolean> implements FuseToObservable<Boolean> {
    public final SourceRef<T> source;
    public final Predicate2<? super T> predicate;

    public static final class AnyObserver<T> implements SimpleObserver<T>, Disposable2 {
        public final SingleObserver<? super Boolean> downstream;
        public final Predicate2<? super T> predicate;
        /**
         * Set once in onSubscribe; dispose and isDisposed assume it is already set.
         */
        public Disposable2 upstream;
        /**
         * Becomes true once a result or error has been delivered; later items and completions are
         * ignored.
         */
        public boolean done;

        public AnyObserver(SingleObserver<? super Boolean> singleObserver, Predicate2<? super T> predicate2) {
            this.downstream = singleObserver;
            this.predicate = predicate2;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                this.downstream.onSuccess(Boolean.FALSE);
            }
        }

        @Override
        public void onError(Throwable th) {
            if (this.done) {
                RxJavaPlugins.onError(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override
        public void onNext(T t) {
            if (!this.done) {
                boolean matched;
                try {
                    matched = this.predicate.test(t);
                } catch (Throwable th) {
                    // Fatal errors are rethrown here; any other error cancels the source and then
                    // ends the stream through onError.
                    Exceptions.throwIfFatal(th);
                    this.upstream.dispose();
                    onError(th);
                    return;
                }
                if (matched) {
                    // done is set before disposing, so any signal the source still sends during
                    // disposal is dropped.
                    this.done = true;
                    this.upstream.dispose();
                    this.downstream.onSuccess(Boolean.TRUE);
                }
            }
        }

        @Override
        public void onSubscribe(Disposable2 disposable2) {
            // validate rejects a second subscription, so the first upstream is kept.
            if (DisposableHelper.validate(this.upstream, disposable2)) {
                this.upstream = disposable2;
                this.downstream.onSubscribe(this);
            }
        }
    }

    public SingleAny(SourceRef<T> sourceRef, Predicate2<? super T> predicate2) {
        this.source = sourceRef;
        this.predicate = predicate2;
    }

    @Override
    public Observable<Boolean> fuseToObservable() {
        return RxJavaPlugins.onAssembly(new ObservableAny(this.source, this.predicate));
    }

    @Override
    public final void subscribeActual(SingleObserver<? super Boolean> singleObserver) {
        this.source.subscribe(new AnyObserver(singleObserver, this.predicate));
    }
}
