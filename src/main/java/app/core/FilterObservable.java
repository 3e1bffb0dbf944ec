/*
 * Passes on only the items for which the predicate returns true. When unfused, onNext tests each
 * item and forwards the matches. When fused, the downstream pulls items through poll, which drops
 * rejected items from the shared queue. Fusion negotiation is passed on to the base class.
 */
package app.core;

public final class FilterObservable<T> extends UpstreamObservable<T, T> {
    public final ThrowingPredicate<? super T> predicate;

    public FilterObservable(ObservableSource2<T> source, ThrowingPredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(ItemObserver<? super T> observer) {
        FilterObserver<T> parent = new FilterObserver<T>(observer, predicate);
        source.subscribe(parent);
    }

    public static final class FilterObserver<T> extends FuseableObserverBase<T, T> {

        public final ThrowingPredicate<? super T> predicate;

        public FilterObserver(ItemObserver<? super T> actual, ThrowingPredicate<? super T> predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T t) {
            // Mode 0 is not fused: filter here. Otherwise the downstream polls the queue.
            if (sourceMode == 0) {
                boolean b;
                try {
                    // A throwing predicate is handed to fail from the base class, and the current
                    // item is not forwarded.
                    b = predicate.test(t);
                } catch (Throwable error) {
                    fail(error);
                    return;
                }
                if (b) {
                    downstream.onNext(t);
                }
            } else {
                // In fused mode the value is not forwarded; null only tells the downstream that it
                // may poll.
                downstream.onNext(null);
            }
        }

        @Override
        public T poll() throws Exception {
            for (;;) {
                // Null means the queue is empty and is returned as is. Rejected items are dropped
                // and the loop continues: with an even-number predicate and a queue of 1, 2, 3,
                // the first poll drops 1 and returns 2, and the next drops 3 and returns null. A
                // predicate exception propagates to the caller.
                T item = queue.poll();
                if (item == null || predicate.test(item)) {
                    return item;
                }
            }
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveFusion(mode);
        }
    }
}
