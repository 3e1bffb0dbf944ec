/*
 * Runs a completable source first, and once it completes, subscribes to a fallback publisher and
 * relays that publisher's items downstream. Errors from either source go straight downstream, and
 * downstream completes only after the fallback completes. FallbackObserver fills every role: it
 * observes the completable, subscribes to the fallback and is the Subscription given downstream.
 * Requests made before the fallback exists are therefore held in requested and applied when the
 * fallback subscribes.
 */
package app.core;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class FallbackObservable<R> extends FlowableBase<R> {

    public final CompletableSource source;
    public final PublisherSource<? extends R> fallback;

    public FallbackObservable(CompletableSource source, PublisherSource<? extends R> fallback) {
        this.source = source;
        this.fallback = fallback;
    }

    @Override
    public final void subscribeActual(ReactiveSubscriber<? super R> reactiveSubscriber) {
        PublisherSource<? extends R> fallback = this.fallback;
        FallbackObservable.FallbackObserver<R> observer = new FallbackObservable.FallbackObserver<>(fallback, reactiveSubscriber);
        source.subscribe(observer);
    }

    /**
     * The inherited reference holds the fallback's Subscription, which deferredSetOnce sets at
     * most once.
     */
    public static final class FallbackObserver<R> extends AtomicReference<Subscription> implements TypedSubscriber<R>, CompletableObserverSink, Subscription {
        public final ReactiveSubscriber<? super R> downstream;
        public final AtomicLong requested;
        public Disposable2 upstream;
        public PublisherSource<? extends R> fallback;

        public FallbackObserver(PublisherSource<? extends R> fallback, ReactiveSubscriber<? super R> downstream) {
            this.downstream = downstream;
            this.fallback = fallback;
            this.requested = new AtomicLong();
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            SubscriptionHelper.deferredSetOnce(this, requested, subscription);
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            PublisherSource<? extends R> fallback = this.fallback;
            if (fallback == null) {
                downstream.onComplete();
            } else {
                // Clearing fallback before subscribing means the next onComplete, which comes from
                // the fallback itself, completes downstream instead of subscribing again.
                this.fallback = null;
                fallback.subscribe(this);
            }
        }

        @Override
        public void onSubscribe(Disposable2 disposable) {
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                // Downstream receives this object as its Subscription as soon as the completable
                // subscribes, before any fallback item exists.
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(R item) {
            downstream.onNext(item);
        }

        @Override
        public void cancel() {
            this.upstream.dispose();
            SubscriptionHelper.cancel(this);
        }

        @Override
        public void request(long n) {
            SubscriptionHelper.deferredRequest(this, requested, n);
        }
    }
}
