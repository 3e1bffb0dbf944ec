/*
 * Flowable operator that turns selected upstream errors into normal completion. Each subscriber is
 * wrapped in OnErrorCompleteSubscriber. The wrapper forwards items, completion, requests and
 * cancellation unchanged and consults the predicate only in onError.
 */
package app.core;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

public final class FlowableOnErrorComplete<T> extends FlowableWithUpstream<T, T> {

    public final Predicate2<? super Throwable> predicate;

    public FlowableOnErrorComplete(FlowableBase<T> source, Predicate2<? super Throwable> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(ReactiveSubscriber<? super T> subscriber) {
        source.subscribe(new OnErrorCompleteSubscriber<>(subscriber, predicate));
    }

    public static final class OnErrorCompleteSubscriber<T> implements TypedSubscriber<T>, UpstreamSubscription {

        public final ReactiveSubscriber<? super T> downstream;

        public final Predicate2<? super Throwable> predicate;

        public UpstreamSubscription subscription;

        public OnErrorCompleteSubscriber(ReactiveSubscriber<? super T> downstream, Predicate2<? super Throwable> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(UpstreamSubscription s) {
            // validate fails when a subscription is already set, so downstream.onSubscribe runs
            // only for the first one.
            if (SubscriptionHelper.validate(subscription, s)) {
                this.subscription = s;

                // Downstream receives this wrapper rather than the upstream subscription, so its
                // request and cancel calls pass through here.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable throwable) {

            boolean shouldComplete;
            try {
                // For example, a predicate that accepts IOException makes an IOException complete
                // the stream, while any other error passes through unchanged.
                shouldComplete = predicate.test(throwable);
            } catch (Throwable e) {
                // A fatal error is rethrown. Any other predicate failure is reported together with
                // the original error in one CompositeException.
                FatalErrorChecks.throwIfFatal(e);
                downstream.onError(new CompositeException(throwable, e));
                return;
            }

            if (shouldComplete) {
                downstream.onComplete();
            } else {
                downstream.onError(throwable);
            }
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void request(long n) {
            subscription.request(n);
        }

        @Override
        public void cancel() {
            subscription.cancel();
        }
    }
}
