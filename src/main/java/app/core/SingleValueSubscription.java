/*
 * Subscription that delivers one fixed value on the first valid request and then completes; it can
 * also serve as a one-item synchronous queue. Its AtomicInteger state is 0 before delivery, 1 once
 * the value has been emitted, polled or cleared, and 2 after cancel.
 */
package app.core;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicInteger;

public final class SingleValueSubscription<T> extends AtomicInteger implements FusedSubscription<T> {

    public final ReactiveSubscriber<? super T> subscriber;

    public final T value;

    public SingleValueSubscription(ReactiveSubscriber<? super T> subscriber,T value) {
        this.subscriber = subscriber;
        this.value = value;
    }

    @Override
    public void request(long n) {
        // SubscriptionHelper.validate rejects a non-positive n, so such a request emits nothing.
        if (SubscriptionHelper.validate(n)) {
            // compareAndSet lets only the first valid request emit, even with repeated or
            // concurrent calls. A cancel during onNext sets the state to 2, which suppresses
            // onComplete.
            if (compareAndSet(0, 1)) {
                ReactiveSubscriber<? super T> subscriber = this.subscriber;
                subscriber.onNext(value);
                if (get() != 2) {
                    subscriber.onComplete();
                }
            }
        }
    }

    @Override
    public void cancel() {
        lazySet(2);
    }

    public boolean isCancelled() {
        return get() == 2;
    }

    @Override
    public boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean offer(T v1, T v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public T poll() {
        // The first poll moves the state to 1 and returns the value; a later poll, or one after
        // cancel, returns null to mark the end of the queue.
        if (get() == 0) {
            lazySet(1);
            return value;
        }
        return null;
    }

    @Override
    public boolean isEmpty() {
        // Reports empty for any state other than 0: once the value is taken, cleared or cancelled.
        return get() != 0;
    }

    @Override
    public void clear() {
        lazySet(1);
    }

    /**
     * For example, a mode of 3 returns 1, while a mode of 2 returns 0.
     */
    @Override
    public int requestFusion(int mode) {
        // only synchronous fusion is supported
        return mode & 1;
    }
}
