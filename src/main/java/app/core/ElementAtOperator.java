/*
 * Emits only the element at a zero-based position of the upstream sequence. ElementAtObserver
 * counts onNext calls, and on a match it disposes upstream, forwards the value, and completes. If
 * upstream completes first, defaultValue and throwIfEmpty together choose between an error, the
 * default value, or a bare completion. The done flag lets only one terminal path fire and drops
 * any signal that arrives after it.
 */
package app.core;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.NoSuchElementException;

public final class ElementAtOperator<T> extends UpstreamObservable<T, T> {
    public final long index;
    public final T defaultValue;
    public final boolean throwIfEmpty;

    public static final class ElementAtObserver<T> implements Observer<T>, Disposable3 {
        public final Observer<? super T> downstream;
        public final long index;
        public final T defaultValue;
        public final boolean throwIfEmpty;
        public Disposable3 upstream;
        /**
         * Number of elements already passed over; it advances only until the target index is
         * reached.
         */
        public long count;
        public boolean done;

        public ElementAtObserver(Observer<? super T> downstream, long index, T defaultValue, boolean throwIfEmpty) {
            this.downstream = downstream;
            this.index = index;
            this.defaultValue = defaultValue;
            this.throwIfEmpty = throwIfEmpty;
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
                Observer<? super T> downstream = this.downstream;
                T defaultValue = this.defaultValue;
                // On early completion there are three outcomes. A null default with throwIfEmpty
                // gives NoSuchElementException. A non-null default is emitted and then completion
                // follows. A null default without throwIfEmpty completes with no item.
                if (defaultValue == null && this.throwIfEmpty) {
                    downstream.onError(new NoSuchElementException());
                    return;
                }
                if (defaultValue != null) {
                    downstream.onNext(defaultValue);
                }
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (this.done) {
                // An error after termination cannot reach downstream, so it goes to
                // ErrorReporter2.onError instead.
                ErrorReporter2.onError(t);
            } else {
                this.done = true;
                this.downstream.onError(t);
            }
        }

        @Override
        public void onNext(T value) {
            if (!this.done) {
                long index = this.count;
                // Example with index 2 and upstream a, b, c: a moves count from 0 to 1, b moves it
                // to 2, and c matches. c is then emitted and the rest of upstream is cut off.
                if (index == this.index) {
                    this.done = true;
                    this.upstream.dispose();
                    Observer<? super T> downstream = this.downstream;
                    downstream.onNext(value);
                    downstream.onComplete();
                    return;
                }
                this.count = index + 1;
            }
        }

        @Override
        public void onSubscribe(Disposable3 d) {
            // Only the first valid subscription is stored; DisposableHelper.validate rejects a
            // second onSubscribe.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }
    }

    public ElementAtOperator(ObservableSource2<T> source, long index, T defaultValue, boolean throwIfEmpty) {
        super(source);
        this.index = index;
        this.defaultValue = defaultValue;
        this.throwIfEmpty = throwIfEmpty;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        this.source.subscribe(new ElementAtObserver(t, this.index, this.defaultValue, this.throwIfEmpty));
    }
}
