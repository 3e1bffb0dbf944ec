/*
 * Runs a side-effect consumer on each success value from the source before passing the value
 * downstream. subscribeActual wraps the observer in an inner observer that forwards subscription
 * and error signals unchanged.
 */
package app.core;

public final class SingleDoOnSuccess<T> extends SingleBase22<T> {
    public final PublisherBase<T> source;
    public final ValueConsumer<? super T> onSuccessConsumer;

    public SingleDoOnSuccess(PublisherBase<T> source2, ValueConsumer<? super T> onSuccessConsumer2) {
        this.source = source2;
        this.onSuccessConsumer = onSuccessConsumer2;
    }

    public final void subscribeActual(SingleObserver<? super T> observer) {
        this.source.subscribe(new DoOnSuccessObserver(observer));
    }

    public final class DoOnSuccessObserver implements SingleObserver<T> {
        public final SingleObserver<? super T> downstream;

        public DoOnSuccessObserver(SingleObserver<? super T> observer) {
            this.downstream = observer;
        }

        public void onSubscribe(Disposable2 d) {
            this.downstream.onSubscribe(d);
        }

        /**
         * If the consumer throws, the error passes through Exceptions.throwIfFatal and then to
         * downstream onError, and onSuccess is skipped. The value is delivered only after the
         * consumer returns normally.
         */
        public void onSuccess(T value) {
            SingleObserver<? super T> d = this.downstream;
            try {
                SingleDoOnSuccess.this.onSuccessConsumer.accept(value);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                d.onError(e);
                return;
            }
            d.onSuccess(value);
        }

        public void onError(Throwable e) {
            this.downstream.onError(e);
        }
    }
}
