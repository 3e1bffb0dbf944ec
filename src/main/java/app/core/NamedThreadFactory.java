/*
 * Thread factory that names each thread with a prefix and a running number, applies a fixed
 * priority and marks the thread as a daemon. The counter is the AtomicLong this class extends, so
 * numbering stays unique across concurrent newThread calls.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory
extends AtomicLong
implements ThreadFactory {

    public static final class NamedThread extends Thread implements NonBlockingMarker {

        public NamedThread(Runnable run, String name) {
            super(run, name);
        }
    }

    public final String prefix;

    public final int priority;

    public final boolean useCustomThread;

    public NamedThreadFactory(String prefix) {
        this(prefix, Thread.NORM_PRIORITY, false);
    }

    public NamedThreadFactory(String prefix, int priority) {
        this(prefix, priority, false);
    }

    public NamedThreadFactory(String prefix, int priority, boolean useCustomThread) {
        this.prefix = prefix;
        this.priority = priority;
        this.useCustomThread = useCustomThread;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet starts the count at 1 and is shared by every thread this instance makes.
        // For example, the prefix "io" gives io-1, then io-2.
        StringBuilder nameBuilder = new StringBuilder(prefix).append('-').append(incrementAndGet());

        String name = nameBuilder.toString();

        // NamedThread adds only the NonBlockingMarker interface, so these threads can be
        // recognised with an instanceof check.
        Thread t = useCustomThread ? new NamedThread(r, name) : new Thread(r, name);

        t.setPriority(priority);
        // Daemon threads do not keep the JVM running, so work still queued on them can be dropped
        // at exit.
        t.setDaemon(true);
        return t;
    }

    @Override
    public String toString() {
        return "RxThreadFactory[" + prefix + "]";
    }
}
