/*
 * Passes on at most limit items from a Flowable, then cancels the source and completes.
 * TakeSubscriber sits between source and downstream, counts down remaining in onNext, and also
 * serves as downstream's Subscription. Its AtomicBoolean state records whether request has run
 * once, so a first request at least as large as limit asks the source for everything.
 */
package app.core;

import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlowableTake<T> extends FlowableWithSource<T, T> {
    public final long limit;

    public FlowableTake(Flowable<T> source, long limit) {
        super(source);
        this.limit = limit;
    }

    @Override
    public final void subscribeActual(ReactiveSubscriber<? super T> s) {
        source.subscribe(new TakeSubscriber<T>(s, limit));
    }

    public static final class TakeSubscriber<T> extends AtomicBoolean implements FlowableSubscriber<T>, Subscription {
        public final ReactiveSubscriber<? super T> downstream;
        public final long limit;
        public Subscription upstream;
        public long remaining;
        public boolean done;

        public TakeSubscriber(ReactiveSubscriber<? super T> actual, long limit) {
            this.downstream = actual;
            this.limit = limit;
            this.remaining = limit;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                long n = this.limit;

                ReactiveSubscriber<? super T> a = this.downstream;
                // A limit of 0 cancels the source right away and completes downstream through an
                // empty Subscription, without passing this subscriber on.
                if (n == 0) {
                    s.cancel();
                    this.done = true;
                    EmptySubscription.complete(a);
                } else {
                    a.onSubscribe(this);
                }
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // With limit 2: the first item has r=2, leaves 1 and is passed on; the second has r=1,
            // leaves 0, so stop is true, and after delivery the source is cancelled and onComplete
            // runs.
            long r = remaining;
            remaining = r - 1;
            if (r > 0) {
                boolean stop = remaining == 0;
                downstream.onNext(t);

                if (stop) {
                    upstream.cancel();
                    onComplete();
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // An error after termination cannot reach downstream, so it goes to ErrorReporter2
            // instead.
            if (done) {
                ErrorReporter2.onError(t);
                return;
            }
            done = true;
            upstream.cancel();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                downstream.onComplete();
            }
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                // Only the first valid request wins the compareAndSet; with limit 5 and n 10 the
                // source is asked for Long.MAX_VALUE while onNext still stops at 5. Later
                // requests, and a first one below limit, pass through as n.
                if (!get() && compareAndSet(false, true)) {
                    if (n >= limit) {
                        upstream.request(Long.MAX_VALUE);
                        return;
                    }
                }
                upstream.request(n);
            }
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }
    }


}
