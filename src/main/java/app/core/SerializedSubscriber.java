/*
 * Wraps a downstream subscriber so that onNext, onError and onComplete reach it one at a time even
 * when called from several threads. The thread that sets done becomes the emitter. Signals
 * arriving from other threads meanwhile are queued and replayed by that thread after its own
 * onNext until the queue is empty. terminated records that a terminal event was taken. Requests
 * and cancellation pass straight to the upstream.
 */
package app.core;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.NotificationLite;

public final class SerializedSubscriber<T> implements FlowableSubscriber<T>, Subscription {
    public final Subscriber<? super T> downstream;
    public final boolean delayErrors;

    public Subscription upstream;

    public boolean done;
    public AppendOnlyLinkedArrayList<Object> queue;

    public volatile boolean terminated;

    public SerializedSubscriber(Subscriber<? super T> actual) {
        this(actual, false);
    }

    public SerializedSubscriber(Subscriber<? super T> actual, boolean delayError) {
        this.downstream = actual;
        this.delayErrors = delayError;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // validate accepts only the first subscription. A second one is cancelled and reported,
        // and the existing upstream stays in place.
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (terminated) {
            return;
        }
        // A null item breaks the Reactive Streams rules, so the upstream is cancelled and the
        // downstream gets a NullPointerException instead.
        if (t == null) {
            upstream.cancel();
            onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
            return;
        }
        AppendOnlyLinkedArrayList<Object> q;

        synchronized (this) {
            if (terminated) {
                return;
            }
            // Another thread is emitting, so the item is queued for that thread to deliver. The
            // queue is created only when first needed.
            if (done) {
                q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            done = true;
        }

        downstream.onNext(t);

        // Drains items queued by other threads during this emission. done is cleared only after
        // the queue is seen empty under the lock, so no queued item is left behind.
        for (;;) {
            synchronized (this) {
                q = queue;
                if (q == null) {
                    done = false;
                    return;
                }
                queue = null;
            }
            // accept returns true once it delivers a terminal notification, which ends the drain
            // with done still set.
            if (q.accept(downstream)) {
                return;
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (this.terminated) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean report;
        synchronized (this) {
            // Another thread terminated between the unlocked check and the lock, so the error can
            // only go to RxJavaPlugins.
            if (terminated) {
                report = true;
            } else
            if (done) {
                terminated = true;
                AppendOnlyLinkedArrayList<Object> q = queue;

                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }

                Object err = NotificationLite.error(t);
                // With delayErrors, the error waits behind queued items. Otherwise setFirst
                // replaces the head, so the error is delivered before anything queued.
                if (delayErrors) {
                    q.add(err);
                } else {
                    q.setFirst(err);
                }
                return;
            } else {
                terminated = true;
                done = true;
                report = false;
            }
        }
        if (report) {
            RxJavaPlugins.onError(t);
        } else {
            downstream.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            // Completion is queued behind pending items and delivered by the emitting thread.
            if (done) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }

                q.add(NotificationLite.complete());
                return;
            }
            terminated = true;
            done = true;
        }

        downstream.onComplete();
    }

    @Override
    public void request(long n) {
        // request and cancel assume onSubscribe has already set upstream.
        upstream.request(n);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }
}
