/*
 * Retries a source by feeding each of its errors into a serialized subject that the handler
 * function turns into a signal Publisher. subscribeActual builds the subject, asks the handler for
 * that Publisher, subscribes a WhenReceiver built around the source to it, and gives downstream a
 * RetryWhenSubscriber. It then calls receiver.onNext(0) itself to start the first round.
 */
package app.core;

import io.reactivex.rxjava3.internal.subscriptions.EmptySubscription;

import java.util.Objects;

public final class FlowableRetryWhen<T> extends FlowableWithUpstream<T, T> {

    public final ThrowingFunction<? super FlowableBase<Throwable>, ? extends PublisherSource<?>> handler;

    public FlowableRetryWhen(FlowableBase<T> source,
            ThrowingFunction<? super FlowableBase<Throwable>, ? extends PublisherSource<?>> handler) {
        super(source);
        this.handler = handler;
    }

    @Override
    public void subscribeActual(ReactiveSubscriber<? super T> s) {

        SerializedSubscriber<T> serial = new SerializedSubscriber<T>(s);

        SerializedSubject<Throwable> processor = UnicastSubject.<Throwable>create(8).toSerialized();

        PublisherSource<?> other;

        try {
            // A handler that throws or returns null ends things at once: the error goes to s and
            // the source is never subscribed.
            other = Objects.requireNonNull(handler.apply(processor), "handler returned a null Publisher");
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            EmptySubscription.error(ex, s);
            return;
        }

        WhenSupport.WhenReceiver<T, Object> receiver = new WhenSupport.WhenReceiver<T, Object>(source);

        RetryWhenSubscriber<T> parent = new RetryWhenSubscriber<T>(serial, processor, receiver);
        // The receiver must point back to the parent before any item can arrive, so this link is
        // set before subscribing to other.
        receiver.upstream = parent;

        s.onSubscribe(parent);

        other.subscribe(receiver);

        receiver.onNext(0);
    }

    public static final class RetryWhenSubscriber<T> extends WhenSupport.WhenSourceSubscriber<T, Throwable> {

        public RetryWhenSubscriber(SerializedSubscriber<T> actual, SerializedSubject<Throwable> processor,
                WhenSupport.WhenReceiver<T, Object> receiver) {
            super(actual, processor, receiver);
        }

        @Override
        public void onError(Throwable t) {
            signalError(t);
        }

        @Override
        public void onComplete() {
            // Completion cancels both the source subscription and the handler Publisher
            // subscription before completing downstream.
            upstream.cancel();
            receiver.cancel();
            downstream.onComplete();
        }
    }
}
