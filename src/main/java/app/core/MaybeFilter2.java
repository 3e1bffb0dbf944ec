/*
 * Turns a single-value source into a maybe result that keeps the value only when the predicate
 * accepts it. subscribeActual wraps each downstream observer in a FilterObserver and subscribes
 * that wrapper to the source. The wrapper then relays the upstream disposable, the errors and the
 * filtered outcome downstream.
 */
package app.core;

import io.reactivex.internal.disposables.DisposableHelper;

public final class MaybeFilter2<T> extends MaybeBase<T> {

    public final ThrowingPredicate<? super T> predicate;

    public final SingleSource<T> source;

    public MaybeFilter2(SingleSource<T> source,
                        ThrowingPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(MaybeObserver2<? super T> observer) {
        // A fresh FilterObserver per subscription keeps each subscriber's upstream handle
        // separate.
        source.subscribe(new FilterObserver<T>(observer, predicate));
    }

    /**
     * Emits the success value only when the predicate accepts it, otherwise completes empty.
     */
    public static final class FilterObserver<T>
            implements SingleEventObserver<T>, Disposable3 {

        public final MaybeObserver2<? super T> downstream;

        public final ThrowingPredicate<? super T> predicate;

        /**
         * Set in onSubscribe; dispose and isDisposed read it directly, so onSubscribe must run
         * before either is called.
         */
        public Disposable3 upstream;

        public FilterObserver(MaybeObserver2<? super T> actual,
                              ThrowingPredicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void dispose() {
            Disposable3 u = upstream;
            // Storing DISPOSED before disposing the old handle makes isDisposed report true
            // straight away.
            upstream = DisposableHelper.DISPOSED;
            u.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable3 d) {
            // validate rejects a second onSubscribe once upstream is set, so downstream receives
            // this observer as its disposable only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSuccess(T value) {
            boolean b;
            try {
                b = predicate.test(value);
            } catch (Throwable ex) {
                // Fatal errors are rethrown; any other exception from the predicate is delivered
                // as onError instead of a value.
                Exceptions2.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }
            if (b) {
                downstream.onSuccess(value);
            } else {
                // With a predicate x > 0, a value of 5 reaches onSuccess, while 0 ends the stream
                // with onComplete and no value.
                downstream.onComplete();
            }
        }
    }
}
