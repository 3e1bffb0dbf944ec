/*
 * Passes a Maybe source's events through an observer that lets go of its downstream after the
 * first terminal event or a dispose. Each terminal method first marks the upstream as disposed,
 * then clears the downstream field before signalling the saved reference. As a result, at most one
 * terminal event reaches downstream, and the wrapper keeps no reference to it afterwards.
 */
package app.core;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class MaybeWrapper<T> extends MaybeWithUpstream<T, T> {
    public MaybeWrapper(MaybeSourceBase<T> source) {
        super(source);
    }

    @Override
    public final void subscribeActual(MaybeObserver<? super T> observer) {
        MaybeWrapperObserver<T> wrapper = new MaybeWrapperObserver<>();
        wrapper.downstream = observer;
        this.source.subscribe(wrapper);
    }

    // Drops the reference to the downstream observer once a terminal event or dispose happens
    public static final class MaybeWrapperObserver<T> implements MaybeObserver<T>, Disposable2 {
        public MaybeObserver<? super T> downstream;
        public Disposable2 upstream;

        @Override
        public void dispose() {
            // The downstream is cleared before upstream is disposed, so any event the upstream
            // sends during or after dispose finds no downstream and is dropped.
            this.downstream = null;
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            // Setting DISPOSED makes isDisposed report true after termination without calling into
            // the upstream.
            this.upstream = DisposableHelper.DISPOSED;
            MaybeObserver<? super T> actual = this.downstream;
            if (actual != null) {
                this.downstream = null;
                actual.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            this.upstream = DisposableHelper.DISPOSED;
            MaybeObserver<? super T> actual = this.downstream;
            if (actual != null) {
                this.downstream = null;
                actual.onError(e);
            }
        }

        @Override
        public void onSubscribe(Disposable2 upstream) {
            // validate passes only when no upstream is stored yet and the new one is non-null.
            // Downstream receives this wrapper rather than the raw upstream, so its dispose goes
            // through the clearing logic.
            if (DisposableHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            this.upstream = DisposableHelper.DISPOSED;
            MaybeObserver<? super T> actual = this.downstream;
            if (actual != null) {
                this.downstream = null;
                actual.onSuccess(value);
            }
        }
    }
}
