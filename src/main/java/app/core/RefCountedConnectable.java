/*
 * Shares one connection to a connectable source among subscribers, counting them on a
 * RefConnection. The source is connected when the count reaches minSubscribers; when it falls back
 * to zero, the connection field is cleared and the source gets dispose or resetIf, at once or
 * after timeout. Counts and the current connection change only under the lock on this object,
 * while subscribing upstream and connecting run outside it. Each child is wrapped in
 * WrappedSubscriber, whose terminal events call cleanup and whose cancel calls expire or schedules
 * RefConnection.run, which calls expire.
 */
package app.core;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.core.BJ1;
import app.core.HW1;
import app.core.Ia0;
import app.core.Ne0;
import app.core.SG1;
import app.core.dg0;
import app.core.pz1;

public final class RefCountedConnectable<T> extends Ia0<T> {

    public final ConnectableSource2<T> source;

    /**
     * Connect happens only when the count equals this exactly; with 2, the first subscriber waits
     * and the second triggers connect.
     */
    public final int minSubscribers;
    /**
     * Zero makes the last cancel call expire directly; e.g. 5 with SECONDS schedules
     * RefConnection.run five seconds after the last cancel.
     */
    public final long timeout;
    public final TimeUnit unit;
    public final SG1 scheduler;

    /**
     * The current RefConnection or null, guarded by the lock on this; expire and cancel compare
     * against it by identity, so an older RefConnection changes nothing there.
     */
    public RefConnection connection;

    /**
     * With a zero timeout the cancel path never reaches the null scheduler.
     */
    public RefCountedConnectable(ConnectableSource2<T> source) {
        this(source, 1, 0, TimeUnit.NANOSECONDS, null);
    }

    public RefCountedConnectable(ConnectableSource2<T> source,
                          int minSubscribers, long timeout, TimeUnit unit, SG1 scheduler) {
        this.source = source;
        this.minSubscribers = minSubscribers;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    /**
     * Reached at most once per WrappedSubscriber, from onError or onComplete. For an Ne0 source
     * the connection is detached first and the count is decremented even for a connection that is
     * no longer current; otherwise only the current connection is touched and the field is cleared
     * once its count reaches zero.
     */
    public final void cleanup(RefConnection rc) {
        synchronized (this) {
            if (source instanceof Ne0) {
                if (connection != null && connection == rc) {
                    connection = null;
                    Disposable3 timer = rc.timer;
                    if (timer != null) {
                        timer.dispose();
                        rc.timer = null;
                    }
                }
                rc.subscriptionCount--;
                if (rc.subscriptionCount == 0) {
                    if (source instanceof Disposable3) {
                        ((Disposable3)source).dispose();
                    } else
                    if (source instanceof pz1) {
                        ((pz1)source).resetIf(rc.get());
                    }
                }
            } else {
                if (connection != null && connection == rc) {
                    Disposable3 timer = rc.timer;
                    if (timer != null) {
                        timer.dispose();
                        rc.timer = null;
                    }
                    rc.subscriptionCount--;
                    if (rc.subscriptionCount == 0) {
                        connection = null;
                        if (source instanceof Disposable3) {
                            ((Disposable3)source).dispose();
                        } else
                        if (source instanceof pz1) {
                            ((pz1)source).resetIf(rc.get());
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only if rc is still current and its count is zero, so a subscriber that arrived after
     * the timer was set keeps the connection alive.
     */
    public final void expire(RefConnection rc) {
        synchronized (this) {
            if (rc.subscriptionCount == 0 && rc == connection) {
                connection = null;

                // Read before DisposableHelper.dispose swaps the reference for its disposed
                // marker, so resetIf receives the real connection object.
                Disposable3 connectionObject = rc.get();
                DisposableHelper.dispose(rc);

                if (source instanceof Disposable3) {
                    ((Disposable3)source).dispose();
                } else
                if (source instanceof pz1) {
                    // Null means accept has not delivered the connection yet; the flag makes
                    // accept call resetIf once it does.
                    if (connectionObject == null) {
                        rc.disconnectPending = true;
                    } else {
                        ((pz1)source).resetIf(connectionObject);
                    }
                }
            }
        }
    }

    @Override
    public final void subscribeActual(ReactiveSubscriber<? super T> child) {
        RefConnection connection;
        boolean needConnect;

        synchronized (this) {
            connection = this.connection;
            if (connection == null) {
                connection = new RefConnection(this);
                this.connection = connection;
            }

            // A zero-count connection may have a delayed expire pending; its timer is disposed
            // here, and the increment below also makes expire skip this connection.
            if (connection.subscriptionCount == 0 && connection.timer != null) {
                connection.timer.dispose();
            }
            connection.subscriptionCount++;

            // Connect happens at most once per RefConnection, since connected stays true
            // afterwards.
            if (!connection.connected && connection.subscriptionCount == minSubscribers) {
                needConnect = true;
                connection.connected = true;
            } else {
                needConnect = false;
            }
        }

        // ready to be used, now subscribe upstream
        source.subscribe(new WrappedSubscriber(child, this, connection));

        // Runs after this child is subscribed upstream and outside the lock; the RefConnection is
        // passed as the consumer of the connection's Disposable3.
        if (needConnect) {
            source.connect(connection);
        }
    }

    /**
     * Its AtomicReference value holds the Disposable3 delivered through accept; count and flags
     * are read and written under the parent's lock.
     */
    public static final class RefConnection extends AtomicReference<Disposable3>
            implements Runnable, ThrowingConsumer<Disposable3> {

        public final RefCountedConnectable<?> parentRef;

        public BJ1 timer;
        public long subscriptionCount;
        public boolean connected;
        public boolean disconnectPending;

        public RefConnection(RefCountedConnectable<?> parentRef) {
            this.parentRef = parentRef;
        }

        @Override
        public void run() {
            parentRef.expire(this);
        }

        /**
         * DisposableHelper.replace stores t, or disposes t if expire already disposed this
         * reference; a pending disconnect then calls resetIf with t at once.
         */
        @Override
        public void accept(Disposable3 t) throws Exception {
            DisposableHelper.replace(this, t);
            synchronized (parentRef) {
                if (disconnectPending) {
                    ((pz1)parentRef.source).resetIf(t);
                }
            }
        }
    }

    /**
     * Its AtomicBoolean is a done flag: whichever of onError, onComplete or cancel flips it first
     * does the bookkeeping, so each child lowers the count at most once.
     */
    public static final class WrappedSubscriber<T> extends AtomicBoolean
            implements dg0<T>, HW1 {

        public final ReactiveSubscriber<? super T> downstream;

        public final RefCountedConnectable<T> parent;

        public final RefConnection connectionState;

        public HW1 upstream;

        public WrappedSubscriber(ReactiveSubscriber<? super T> downstream,
                          RefCountedConnectable<T> parent, RefConnection connectionState) {
            this.downstream = downstream;
            this.parent = parent;
            this.connectionState = connectionState;
        }

        @Override
        public void onSubscribe(HW1 s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            if (compareAndSet(false, true)) {
                parent.cleanup(connectionState);
                downstream.onError(t);
            } else {
                // Errors after termination or cancel cannot go downstream, so they go to
                // ErrorReporter2.
                ErrorReporter2.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (compareAndSet(false, true)) {
                parent.cleanup(connectionState);
                downstream.onComplete();
            }
        }

        @Override
        public void request(long n) {
            upstream.request(n);
        }

        @Override
        public void cancel() {
            upstream.cancel();
            if (compareAndSet(false, true)) {
                RefConnection rc = connectionState;
                BJ1 sd;
                synchronized (parent) {
                    if (parent.connection == null || parent.connection != rc) {
                        return;
                    }
                    // A connection not yet connected (count below minSubscribers) just loses a
                    // subscriber here, and no disconnect is arranged.
                    long c = rc.subscriptionCount - 1;
                    rc.subscriptionCount = c;
                    if (c != 0 || !rc.connected) {
                        return;
                    }

                    // Java monitors are reentrant, so expire's synchronized block succeeds while
                    // this lock is held.
                    if (parent.timeout == 0) {
                        parent.expire(rc);
                        return;
                    }

                    // The timer is put on rc inside the lock, so subscribeActual and cleanup can
                    // find it before the scheduled handle is stored in it.
                    sd = new BJ1();
                    rc.timer = sd;
                }

                // the delayed disconnect is scheduled outside the lock
                sd.replace(parent.scheduler.scheduleDirect(rc, parent.timeout, parent.unit));
            }
        }
    }
}
