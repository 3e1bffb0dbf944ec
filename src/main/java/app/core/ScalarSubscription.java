/*
 * Delivers one stored value to a subscriber, either by emitting it on the first valid request or
 * by handing it out through poll when the subscriber fuses with it. An atomic state shared by both
 * paths makes sure the value is given out at most once, and cancelling stops the completion
 * signal.
 */
package app.core;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicInteger;

// State: 0 = value not yet emitted, 1 = emitted or cleared, 2 = cancelled.
public final class ScalarSubscription<T> extends AtomicInteger implements FusedSubscription<T> {
    public final ReactiveSubscriber<? super T> subscriber;
    public final T value;

    public ScalarSubscription(ReactiveSubscriber<? super T> subscriber, T value) {
        this.subscriber = subscriber;
        this.value = value;
    }

    @Override
    public void request(long n) {
        // validate rejects a non-positive n; compareAndSet from 0 lets only the first valid
        // request emit, even when requests race.
        if (SubscriptionHelper.validate(n) && compareAndSet(0, 1)) {
            ReactiveSubscriber<? super T> sl = this.subscriber;
            sl.onNext(this.value);
            // onComplete is skipped if cancel was called while onNext ran.
            if (get() != 2) {
                sl.onComplete();
            }
        }
    }

    @Override
    public void cancel() {
        lazySet(2);
    }

    @Override
    public boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean offer(T t1, T t2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public T poll() {
        // Returns the value once and null afterwards, after which isEmpty reports true.
        if (get() != 0) {
            return null;
        }
        lazySet(1);
        return this.value;
    }

    @Override
    public boolean isEmpty() {
        return get() != 0;
    }

    @Override
    public void clear() {
        lazySet(1);
    }

    public boolean isCancelled() {
        return get() == 2;
    }

    @Override
    public int requestFusion(int mode) {
        // Keeps only bit 0 of the requested mode: a request of 3 is answered with 1, and a request
        // of 2 with 0.
        return mode & 1;
    }
}
