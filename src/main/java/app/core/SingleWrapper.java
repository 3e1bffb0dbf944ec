/*
 * Passes a Single source's events through an observer that lets go of its downstream after
 * onSuccess, onError or dispose. Each terminal method first marks the upstream disposed, then
 * clears the downstream before signalling, so at most one terminal event gets through.
 */
package app.core;

import io.reactivex.Single;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleWrapper<T> extends Single<T> {
    public final SingleSource<T> source;

    public SingleWrapper(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(SingleEventObserver<? super T> observer) {
        SingleWrapperObserver<T> parent = new SingleWrapperObserver<T>();
        parent.downstream = observer;
        this.source.subscribe(parent);
    }

    // Drops the reference to the downstream observer once a terminal event or dispose happens
    public static final class SingleWrapperObserver<T> implements SingleEventObserver<T>, Disposable3 {
        public SingleEventObserver<? super T> downstream;
        public Disposable3 upstream;

        @Override
        public void dispose() {
            // The downstream is cleared before the upstream is disposed, so an event arriving
            // during or after dispose finds no downstream and is dropped.
            this.downstream = null;
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onError(Throwable error) {
            this.upstream = DisposableHelper.DISPOSED;
            SingleEventObserver<? super T> actual = this.downstream;
            if (actual != null) {
                this.downstream = null;
                actual.onError(error);
            }
        }

        @Override
        public void onSubscribe(Disposable3 upstream) {
            // Accepts only the first non-null disposable. Downstream receives this wrapper, not
            // the upstream, so its dispose runs through the clearing logic above.
            if (DisposableHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // DISPOSED lets isDisposed answer true after success without asking the upstream.
            this.upstream = DisposableHelper.DISPOSED;
            SingleEventObserver<? super T> actual = this.downstream;
            if (actual != null) {
                this.downstream = null;
                actual.onSuccess(value);
            }
        }
    }
}
