/*
 * Turns a stream of items into a completion signal. subscribeActual subscribes an ObserverWrapper
 * that drops every item and passes subscription, completion and errors straight to the downstream
 * sink.
 */
package app.core;

public final class SourceObservable<T> extends Completable {
    public final SourceRef<T> source;

    public static final class ObserverWrapper<T> implements SimpleObserver<T> {
        public final CompletableObserverSink downstream;

        public ObserverWrapper(CompletableObserverSink downstream) {
            this.downstream = downstream;
        }

        @Override // app.core.SimpleObserver
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override // app.core.SimpleObserver
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        /**
         * Items are discarded, since only termination matters downstream.
         */
        @Override // app.core.SimpleObserver
        public void onNext(T value) {
        }

        @Override // app.core.SimpleObserver
        public void onSubscribe(Disposable2 disposable) {
            // The source's disposable reaches the downstream unchanged, so disposing it cancels
            // the source directly.
            this.downstream.onSubscribe(disposable);
        }
    }

    public SourceObservable(SourceRef<T> sourceRef) {
        this.source = sourceRef;
    }

    @Override // app.core.Completable
    public final void subscribeActual(CompletableObserverSink completableObserverSink) {
        this.source.subscribe(new ObserverWrapper<T>(completableObserverSink));
    }
}
