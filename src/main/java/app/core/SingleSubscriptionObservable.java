/*
 * Flowable that passes each subscriber to a wrapped source and then marks itself subscribed.
 * tryClaim returns true for one caller only, and only while the flag is unset.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

final public class SingleSubscriptionObservable<T> extends FlowableBase<T> {
    public final SubscribableSource<T> source;
    public final AtomicBoolean subscribed;

    public SingleSubscriptionObservable(SubscribableSource<T> source) {
        this.source = source;
        subscribed = new AtomicBoolean();
    }

    public final boolean tryClaim() {
        // The plain get skips the compare-and-set once the flag is set. compareAndSet lets only
        // one of several racing callers return true.
        return !subscribed.get() && subscribed.compareAndSet(false, true);
    }

    @Override
    public final void subscribeActual(ReactiveSubscriber<? super T> s) {
        source.subscribe(s);
        subscribed.set(true);
    }
}
