/*
 * Flowable operator that gathers every upstream item into a collection from collectionSupplier and
 * emits that collection once when upstream completes. subscribeActual creates the collection,
 * wraps the downstream in a CollectionSubscriber that holds it as its value, then subscribes to
 * the source; the subscriber requests everything, adds each item, and passes the collection to
 * complete on success.
 */
package app.core;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Collect all items from upstream and emit one Collection downstream.
 *
 * @param <T> the source type
 * @param <U> the collection type
 */
public final class ToCollectionOperator<T, U extends Collection<? super T>> extends UpstreamFlowable<T, U> {
    public final Callable<U> collectionSupplier;

    public ToCollectionOperator(Flowable<T> source, Callable<U> collectionSupplier) {
        super(source);
        this.collectionSupplier = collectionSupplier;
    }

    @Override
    public final void subscribeActual(ReactiveSubscriber<? super U> subscriber) {
        U coll;

        try {
            // A fresh collection is made per subscription, so subscribers never share one; if the
            // supplier throws or returns null, the subscriber gets an empty subscription followed
            // by onError, and the source is never subscribed.
            coll = ObjectHelper.requireNonNull(collectionSupplier.call(), "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable e) {
            Exceptions2.throwIfFatal(e);
            EmptySubscription.error(e, subscriber);
            return;
        }

        CollectionSubscriber<T, U> collectionSubscriber = new CollectionSubscriber<T, U>(subscriber);
        // The collection is stored before subscribing so that onNext, which can run as soon as the
        // source is subscribed, finds it in place.
        collectionSubscriber.value = coll;
        source.subscribe(collectionSubscriber);
    }

    public static final class CollectionSubscriber<T, U extends Collection<? super T>> extends ScalarValueSubscription<U>
            implements FlowableSubscriber<T>, Subscription {
        public Subscription upstream;

        public CollectionSubscriber(ReactiveSubscriber<? super U> actual) {
            super(actual);
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);

                // Long.MAX_VALUE requests every item without limit, since the collection needs all
                // items before anything is emitted; downstream receives its subscription before
                // this request is made.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            U coll = (U) this.value;

            // value is null after onError, so items arriving afterwards are dropped.
            if (coll != null) {
                coll.add(t);
            }
        }

        @Override
        public void onError(Throwable t) {
            value = null;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            complete(value);
        }

        @Override
        public void cancel() {
            super.cancel();
            upstream.cancel();
        }
    }
}
