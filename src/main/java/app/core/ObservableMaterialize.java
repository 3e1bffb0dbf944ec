/*
 * Turns every upstream signal into a Notification item. Each value becomes an onNext notification,
 * and an error or completion becomes one final notification followed by a plain onComplete. So
 * upstream emitting 1, 2 then error E reaches downstream as items N(1), N(2), N(E) and then
 * completion, never onError.
 */
package app.core;

import io.reactivex.Notification;
import io.reactivex.ObservableSource;
import app.core.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableMaterialize<T> extends UpstreamObservable<T, Notification<T>> {
    public ObservableMaterialize(ObservableSource<T> observableSource) {
        super(observableSource);
    }

    @Override
    public void subscribeActual(Observer<? super Notification<T>> observer) {
        this.source.subscribe(new MaterializeObserver<>(observer));
    }

    public static final class MaterializeObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super Notification<T>> downstream;
        public Disposable upstream;

        public MaterializeObserver(Observer<? super Notification<T>> observer) {
            this.downstream = observer;
        }

        /**
         * Dispose and isDisposed delegate to the upstream handle, so they depend on onSubscribe
         * having stored it first.
         */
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
            this.downstream.onNext(Notification.createOnComplete());
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable error) {
            this.downstream.onNext(Notification.createOnError(error));
            this.downstream.onComplete();
        }

        @Override
        public void onNext(T t) {
            this.downstream.onNext(Notification.createOnNext(t));
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate rejects a second subscription, which leaves the first upstream in place and
            // does not announce this observer downstream again.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }
}
