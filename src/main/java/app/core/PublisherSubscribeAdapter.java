/*
 * Turns a publisher source into a completable signal: items are dropped and only completion or
 * error reaches the downstream observer. Each subscribeActual wraps the observer in a new
 * SubscriberAdapter, which asks for unbounded demand and holds the upstream Subscription that
 * dispose cancels.
 */
package app.core;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class PublisherSubscribeAdapter<T> extends CompletableBase {
    public final PublisherSource<T> source;

    public PublisherSubscribeAdapter(PublisherSource<T> publisherSource) {
        this.source = publisherSource;
    }

    @Override
    public final void subscribeActual(CompletableObserver completableObserver) {
        this.source.subscribe(new SubscriberAdapter<>(completableObserver));
    }

    public static final class SubscriberAdapter<T> implements FlowableSubscriber<T>, Disposable3 {
        public final CompletableObserver downstream;
        public Subscription upstream;

        public SubscriberAdapter(CompletableObserver completableObserver) {
            this.downstream = completableObserver;
        }

        @Override
        public void dispose() {
            this.upstream.cancel();
            // Setting CANCELLED after cancelling is what isDisposed checks for.
            this.upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable error) {
            this.downstream.onError(error);
        }

        /**
         * Items are ignored; only terminal events matter to a completable.
         */
        @Override
        public void onNext(T value) {
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // validate rejects a null subscription, and also a second one while upstream is
            // already set, cancelling that extra one so the first stays in use.
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                // The downstream gets this adapter before any demand is requested, so it can
                // dispose before items start flowing.
                this.downstream.onSubscribe(this);
                // Long.MAX_VALUE means unbounded demand, so the source never stalls for lack of
                // requests on its way to completion.
                subscription.request(Long.MAX_VALUE);
            }
        }
    }
}
