/*
 * Completable that turns selected errors into completion. Each subscriber is wrapped in a
 * PredicateObserver, which passes completion and subscription through. On error it asks the
 * predicate whether to complete instead.
 */
package app.core;

import io.reactivex.exceptions.CompositeException;

public final class OnErrorCompletable extends CompletableBase {
    public final ThrowingPredicate<? super Throwable> predicate;
    public final OtherSource source;

    /**
     * Inner class, so each observer reads the predicate of the OnErrorCompletable that created it.
     */
    public final class PredicateObserver implements CompletableListener {
        public final CompletableListener downstream;

        public PredicateObserver(CompletableListener completableObserver) {
            this.downstream = completableObserver;
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            CompletableListener completableObserver = this.downstream;
            boolean z;
            try {
                // The predicate may throw, since ThrowingPredicate.test declares Exception.
                z = OnErrorCompletable.this.predicate.test(e);
            } catch (Throwable e2) {
                // The predicate's own failure first goes to Exceptions2.throwIfFatal. Otherwise
                // both the original error and this one reach downstream in a CompositeException.
                Exceptions2.throwIfFatal(e2);
                completableObserver.onError(new CompositeException(e, e2));
                return;
            }
            // True completes normally and drops the error; false passes the same error on.
            if (z) {
                completableObserver.onComplete();
            } else {
                completableObserver.onError(e);
            }
        }

        @Override
        public void onSubscribe(Disposable3 disposable) {
            this.downstream.onSubscribe(disposable);
        }
    }

    public OnErrorCompletable(OtherSource completableSource, ThrowingPredicate<? super Throwable> predicate2) {
        this.source = completableSource;
        this.predicate = predicate2;
    }

    @Override
    public final void subscribeActual(CompletableListener completableObserver) {
        // Subscribes to the source once for each downstream subscriber.
        this.source.subscribe(new PredicateObserver(completableObserver));
    }
}
