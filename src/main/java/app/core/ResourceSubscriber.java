/*
 * Relays one upstream subscription to a downstream subscriber and also owns one extra disposable
 * resource, held in the AtomicReference that this object extends. Cancel and dispose cancel the
 * upstream and dispose the resource. Terminal events dispose only the resource before being
 * forwarded. Requests go straight through to the stored upstream.
 */
package app.core;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ResourceSubscriber<T> extends AtomicReference<Disposable3> implements FlowSubscriber<T>, Disposable3, FlowSubscription {
    public final AtomicReference<FlowSubscription> upstream = new AtomicReference<>();
    public final ReactiveSubscriber<? super T> downstream;

    public ResourceSubscriber(ReactiveSubscriber<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void cancel() {
        dispose();
    }

    @Override
    public void dispose() {
        SubscriptionHelper.cancel(upstream);
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // Reports only the upstream's state; a disposed resource alone does not make this true.
        return upstream.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void onComplete() {
        DisposableHelper.dispose(this);
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        DisposableHelper.dispose(this);
        downstream.onError(e);
    }

    @Override
    public void onNext(T value) {
        downstream.onNext(value);
    }

    @Override
    public void onSubscribe(FlowSubscription s) {
        // Only the first subscription is stored, and downstream sees onSubscribe only when that
        // store succeeds.
        if (SubscriptionHelper.setOnce(upstream, s)) {
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void request(long n) {
        // Non-positive request amounts are rejected by validate and never reach upstream.
        if (SubscriptionHelper.validate(n)) {
            // Must follow onSubscribe, because upstream is read here without a null check.
            upstream.get().request(n);
        }
    }

    public void setResource(Disposable3 d) {
        // Replaces the held resource and disposes the previous one. If this object is already
        // disposed, d is disposed at once.
        DisposableHelper.set(this, d);
    }
}
