package app.core;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Buffers incoming publishes and delivers them to the downstream subscriber as it requests them.
 */
public final class BufferedSubscription extends LoopFlow implements Subscription, Runnable {
    /** The downstream subscriber. */
    public final ReactiveSubscriber<? super IncomingPublish> downstream;
    /** Receives the number of acknowledged publishes. */
    public final PublishWorker worker;

    /** Requested amount not yet taken by a drain. */
    public final AtomicLong requested;
    /** Work state: 0 pending, 1 requested, 2 idle. */
    public final AtomicInteger wip;
    /**
     * Compared with emitted in produced; the terminal signal goes out once both are equal.
     */
    public final AtomicLong delivered;
    /** The queue of publishes waiting for delivery. */
    public final EventQueue<IncomingPublish> queue;
    /** The error, or {@code null} if completed normally. */
    public Throwable error;

    public final AtomicReference<IncomingPublishFlows.Handle> cancellable;
    public volatile long emitted;
    /** Remaining amount that may still be delivered. */
    public long remaining;

    public BufferedSubscription(
            final ReactiveSubscriber<? super IncomingPublish> downstream,
            final ClientConfig clientConfig,
            final PublishWorker worker) {
        super(clientConfig);
        this.requested = new AtomicLong();
        this.wip = new AtomicInteger(0);
        this.delivered = new AtomicLong();
        this.queue = new EventQueue<>(32);
        this.cancellable = new AtomicReference<>();

        this.downstream = downstream;
        this.worker = worker;
        this.init();
    }

    public void request(final long n) {
        if (n > 0 && !this.isCancelled()) {
            Backpressure.add(this.requested, n);
            // Only a change out of idle (2) schedules a drain; during a running drain, setting 1
            // makes drainRequested take the new amount.
            if (this.wip.getAndSet(1) == 2) {
                this.eventLoop.execute(this);
            }
        }
    }

    @Override
    public void run() {
        long c = 0;
        long r = this.remaining;

        if (r <= 0) {
            // Nothing left from earlier requests, so pick up any new ones; 0 leaves the loop at
            // once.
            r = this.drainRequested();
        }

        long e = 0;
        while (c < r) {
            IncomingPublish evt = this.queue.poll();
            if (evt == null) {
                break;
            }

            this.downstream.onNext(evt);

            // Only acknowledged publishes are counted and reported to produced.
            if (evt.acknowledged()) {
                ++e;
            }

            ++c;

            if (c >= r) {
                if (this.isCancelled()) {
                    // Count the acknowledged publishes that are dropped on cancellation.
                    while ((evt = this.queue.poll()) != null) {
                        if (evt.acknowledged()) {
                            ++e;
                        }
                    }
                    break;
                } else {
                    r = this.drainRequested();
                }
            }
        }

        // Long.MAX_VALUE means unbounded and is never reduced.
        if (this.remaining != Long.MAX_VALUE) {
            this.remaining -= c;
        }

        this.produced(e);
    }

    @Override
    public void produced(final long n) {
        if (n > 0) {
            this.emitted += n;
            // The terminal signal is sent only when markDone returns true, and before the worker
            // gets the count.
            if (this.emitted == this.delivered.get() && this.markDone()) {
                final Throwable e = this.error;
                if (e != null) {
                    this.downstream.onError(e);
                } else {
                    this.downstream.onComplete();
                }
            }

            this.worker.acknowledge(n);
        }
    }

    @Override
    public void enqueue(final IncomingPublish evt) {
        this.queue.offer(evt);
        // Drains right away on the calling thread.
        this.run();
    }

    @Override
    public void signalTerminal() {
        // An idle subscription gets one more drain so the queued publishes and the terminal signal
        // still go out.
        if (this.wip.get() == 2) {
            this.eventLoop.execute(this);
        }

        // getAndSet hands the previous handle to exactly one caller, so cancelLink runs at most
        // once per stored handle.
        final IncomingPublishFlows.Handle action = this.cancellable.getAndSet(IncomingPublishFlows.Handle.CANCELLED);
        if (action != null) {
            action.cancelLink();
        }
    }

    /**
     * Takes the pending requested amount and adds it to the remaining amount;
     * returns 0 and marks the work state idle when nothing was requested.
     */
    public long drainRequested() {
        long r;
        do {
            // Succeeds only if no request came in since the state was last reset to 0; the next
            // request then sees 2 and schedules a drain.
            if (this.wip.compareAndSet(0, 2)) {
                return 0;
            } else {
                this.wip.set(0);
            }
        } while ((r = this.requested.getAndSet(0)) <= 0);
        // Capped sum: with 3 remaining and 5 newly requested, remaining becomes 8.
        return (this.remaining = Backpressure.addCap(this.remaining, r));
    }

}
