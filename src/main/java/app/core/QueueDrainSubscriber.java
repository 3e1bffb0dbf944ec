/*
 * Serializes delivery to the downstream observer with the wip counter. A caller that finds the
 * counter at zero and wins the compare-and-set emits directly through accept. Any other caller
 * queues its value for the thread holding the counter, which then runs QueueDrainHelper.drainLoop.
 * Subclasses supply the Observer callbacks and override accept, which does nothing here.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

// Base observer that emits directly when uncontended and otherwise queues values and drains them.
public abstract class QueueDrainSubscriber<T, U, V> extends WipCounter implements Observer<T>, QueueDrain<U, V> {
    public volatile boolean cancelledFlag;
    public volatile boolean doneFlag;
    public final SimpleQueue<U> queue;
    public Throwable error;
    public final Observer<? super V> downstream;

    public QueueDrainSubscriber(Observer<? super V> downstream, SimpleQueue<U> queue) {
        this.downstream = downstream;
        this.queue = queue;
    }

    @Override
    public void accept(Observer<? super V> observer, U value) {
    }

    public abstract void onNext(Object value);

    public abstract void onError(Throwable throwable);

    public abstract void onComplete();

    public abstract void onSubscribe(Disposable3 disposable);

    public final void emitOrQueue(U value, Disposable3 disposable) {
        AtomicInteger counter = this.wip;
        Observer<? super V> downstream = this.downstream;
        SimpleQueue<U> queue = this.queue;
        if (counter.get() == 0 && counter.compareAndSet(0, 1)) {
            accept(downstream, value);
            // A non-zero result means other threads raised wip while this value was being emitted.
            // For example, one concurrent emitOrQueue leaves wip at 2, so leave(-1) returns 1 and
            // this thread drains the queued value.
            if (leave(-1) == 0) {
                return;
            }
        } else {
            queue.offer(value);
            // enter returns true only for the increment from zero, so exactly one caller drains;
            // the others just leave their value in the queue.
            if (!enter()) {
                return;
            }
        }
        QueueDrainHelper.drainLoop(queue, downstream, false, disposable, this);
    }

    public final void emitIfQueueEmpty(U value, Disposable3 disposable) {
        AtomicInteger counter = this.wip;
        Observer<? super V> downstream = this.downstream;
        SimpleQueue<U> queue = this.queue;
        if (counter.get() == 0 && counter.compareAndSet(0, 1)) {
            // Even after this caller wins the counter, a non-empty queue means older values are
            // waiting. The new value is queued behind them and drained in order, not emitted ahead
            // of them.
            if (queue.isEmpty()) {
                accept(downstream, value);
                if (leave(-1) == 0) {
                    return;
                }
            } else {
                queue.offer(value);
            }
        } else {
            queue.offer(value);
            if (!enter()) {
                return;
            }
        }
        QueueDrainHelper.drainLoop(queue, downstream, false, disposable, this);
    }

    @Override
    public final boolean cancelled() {
        return cancelledFlag;
    }

    public final boolean done() {
        return doneFlag;
    }

    public final boolean enter() {
        return wip.getAndIncrement() == 0;
    }

    public final Throwable error() {
        return error;
    }

    public final boolean fastEnter() {
        AtomicInteger counter = this.wip;
        return counter.get() == 0 && counter.compareAndSet(0, 1);
    }

    public final int leave(int n) {
        return wip.addAndGet(n);
    }
}
