/*
 * Completable operator that subscribes an OnErrorObserver to the source. Subscription and
 * completion pass straight through, while an error is tested against predicate and becomes
 * completion when it matches; otherwise it is forwarded.
 */
package app.core;

import io.reactivex.rxjava3.exceptions.CompositeException;

public final class OnErrorCompletable2 extends Completable {
    public final CompletableSource source;
    public final Predicate2<? super Throwable> predicate;

    @Override
    public final void subscribeActual(CompletableObserverSink s) {
        OnErrorObserver parent = new OnErrorObserver(s);
        this.source.subscribe(parent);
    }

    public OnErrorCompletable2(CompletableSource source, Predicate2<? super Throwable> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    public final class OnErrorObserver implements CompletableObserverSink {
        public final CompletableObserverSink downstream;

        public OnErrorObserver(CompletableObserverSink observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            this.downstream.onSubscribe(d);
        }

        @Override
        public void onError(Throwable e) {
            // If the predicate itself throws, the throwable first goes to Exceptions.throwIfFatal,
            // then is combined with the original error in a CompositeException and sent
            // downstream.
            boolean matches;
            CompletableObserverSink parent = this.downstream;
            try {
                matches = OnErrorCompletable2.this.predicate.test(e);
            } catch (Throwable e2) {
                Exceptions.throwIfFatal(e2);
                parent.onError(new CompositeException(e, e2));
                return;
            }
            // For example, a predicate that accepts only IOException turns an IOException into
            // onComplete, while any other error reaches onError unchanged.
            if (matches) {
                parent.onComplete();
            } else {
                parent.onError(e);
            }
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }
    }
}
