/*
 * Publisher that signals no items and only an error, obtained fresh from the supplier for each
 * subscriber.
 */
package app.core;

import io.reactivex.rxjava3.internal.subscriptions.EmptySubscription;

public final class ErrorPublisher<T> extends FlowableBase<T> {
    public final ThrowableSupplier<? extends Throwable> supplier;

    public ErrorPublisher(ThrowableSupplier<? extends Throwable> supplier) {
        super();
        this.supplier = supplier;
    }

    @Override
    public void subscribeActual(ReactiveSubscriber<? super T> subscriber) {
        Throwable error;
        try {
            // A supplier that throws, or that returns null and fails the NullCheck, still ends in
            // onError with that failure.
            error = NullCheck.nullCheck(this.supplier.get(), "Callable returned a null Throwable.");
        } catch (Throwable t) {
            error = t;
            Exceptions.throwIfFatal(t);
        }
        // EmptySubscription.error calls onSubscribe with the empty subscription and then onError.
        EmptySubscription.error(error, subscriber);
    }
}
