/*
 * Replaces an error from a publisher-based source with a fallback value, so the downstream sees a
 * success instead. The fallback comes from valueSupplier applied to the error when a supplier is
 * given, and from defaultValue otherwise. Subscription and success events pass straight through.
 */
package app.core;

import io.reactivex.rxjava3.exceptions.CompositeException;

public final class SingleOnErrorReturn<T> extends SingleBase22<T> {

    public final ThrowingFunction<? super Throwable, ? extends T> valueSupplier;

    public final T defaultValue;

    public final PublisherBase<? extends T> source;

    public SingleOnErrorReturn(PublisherBase<? extends T> source, ThrowingFunction<? super Throwable, ? extends T> valueSupplier, T defaultValue) {
        this.source = source;
        this.valueSupplier = valueSupplier;
        this.defaultValue = defaultValue;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new OnErrorReturnObserver(observer));
    }

    public final class OnErrorReturnObserver implements SingleObserver<T> {

        public final SingleObserver<? super T> downstream;

        public OnErrorReturnObserver(SingleObserver<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onError(Throwable e) {
            T v;
            // valueSupplier takes precedence: when it is set, defaultValue is ignored even if it
            // is non-null.
            if (valueSupplier != null) {
                try {
                    v = valueSupplier.apply(e);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    // If the supplier itself throws, the original error and the new one are sent
                    // together in a CompositeException.
                    downstream.onError(new CompositeException(e, ex));
                    return;
                }
            } else {
                v = defaultValue;
            }

            // A null fallback, whether returned by the supplier or taken from a null defaultValue,
            // becomes a NullPointerException whose cause is the original error.
            if (v == null) {
                NullPointerException npe = new NullPointerException("Value supplied was null");
                npe.initCause(e);
                downstream.onError(npe);
                return;
            }

            downstream.onSuccess(v);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }
    }
}
