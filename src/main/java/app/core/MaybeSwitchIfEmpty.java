/*
 * Turns a MaybeSource into a Single. A value or error from the source passes straight through.
 * Completion without a value instead subscribes the fallback SingleSource and forwards its result.
 * One MaybeSwitchObserver serves both stages: as an AtomicReference it holds the disposable of
 * whichever source is current, so a single dispose from downstream reaches either the source or
 * the fallback.
 */
package app.core;

import io.reactivex.Single;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class MaybeSwitchIfEmpty<T>
        extends Single<T>
        implements SourceProvider<T> {
    public final MaybeSource<T> source;
    public final SingleSource<? extends T> fallback;

    public MaybeSwitchIfEmpty(MaybeSource<T> source, SingleSource<? extends T> fallback) {
        this.source = source;
        this.fallback = fallback;
    }

    @Override
    public MaybeSource<T> source() {
        return this.source;
    }

    @Override
    public final void subscribeActual(SingleEventObserver<? super T> observer) {
        MaybeSwitchObserver<T> parentObserver =
                new MaybeSwitchObserver<>(observer, this.fallback);
        // The chain starts here, and downstream receives the switching observer as its disposable
        // through onSubscribe.
        this.source.subscribe(parentObserver);
    }

    public static final class MaybeSwitchObserver<T>
            extends AtomicReference<Disposable3>
            implements MaybeObserver2<T>, Disposable3 {
        public final SingleEventObserver<? super T> downstream;
        public final SingleSource<? extends T> fallback;

        public MaybeSwitchObserver(SingleEventObserver<? super T> downstream, SingleSource<? extends T> fallback) {
            this.downstream = downstream;
            this.fallback = fallback;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        // An empty source switches to the fallback single
        @Override
        public void onComplete() {
            // The slot is reset to null only if it was not disposed, so the fallback's setOnce can
            // store its own disposable there. If dispose wins the race, compareAndSet fails and
            // the fallback is never subscribed.
            final Disposable3 current = get();
            if (current != DisposableHelper.DISPOSED &&
                    compareAndSet(current, null)) {
                FallbackObserver<T> fallbackObserver = new FallbackObserver<>(this, this.downstream);
                this.fallback.subscribe(fallbackObserver);
            }
        }

        @Override
        public void onError(Throwable error) {
            this.downstream.onError(error);
        }

        @Override
        public void onSubscribe(Disposable3 d) {
            // setOnce accepts only the first disposable, and downstream is told of the
            // subscription only when that store succeeds.
            if (DisposableHelper.setOnce(this, d)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            this.downstream.onSuccess(value);
        }

        public static final class FallbackObserver<T> implements SingleEventObserver<T> {
            public final SingleEventObserver<? super T> downstream;
            public final AtomicReference<Disposable3> parent;

            /**
             * parent is the switching observer itself, so the fallback's disposable, once stored
             * there, is reached by the outer dispose.
             */
            public FallbackObserver(AtomicReference atomicReference, SingleEventObserver singleObserver) {
                this.downstream = singleObserver;
                this.parent = atomicReference;
            }

            @Override
            public void onError(Throwable th) {
                this.downstream.onError(th);
            }

            @Override
            public void onSubscribe(Disposable3 disposable3) {
                // If the parent was disposed meanwhile, setOnce finds the disposed marker and
                // disposes the incoming disposable instead of storing it.
                DisposableHelper.setOnce(this.parent, disposable3);
            }

            @Override
            public void onSuccess(T t) {
                this.downstream.onSuccess(t);
            }
        }
    }
}
