/*
 * Creates daemon threads named prefix-N, counting with the AtomicLong it extends so that each
 * thread gets the next number. The priority defaults to 5, and the nonBlocking flag selects a
 * NamedThread, which carries the NonBlockingThread marker, instead of a plain Thread.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class PrefixedThreadFactory extends AtomicLong implements ThreadFactory {
    public final String namePrefix;
    public final int priority;
    public final boolean nonBlocking;

    public PrefixedThreadFactory(String namePrefix) {
        this(namePrefix, 5, false);
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet starts numbering at 1, so with the prefix "io" the threads are io-1,
        // io-2 and so on, even when they are created concurrently.
        String name = namePrefix + '-' + incrementAndGet();
        Thread t;
        if (nonBlocking) {
            t = new NamedThread(r, name);
        } else {
            t = new Thread(r, name);
        }
        t.setPriority(priority);
        // Daemon threads do not keep the JVM alive once all non-daemon threads have finished.
        t.setDaemon(true);
        return t;
    }

    @Override
    public String toString() {
        return "RxThreadFactory[" + namePrefix + "]";
    }

    public PrefixedThreadFactory(String namePrefix, int priority) {
        this(namePrefix, priority, false);
    }

    public PrefixedThreadFactory(String namePrefix, int priority, boolean nonBlocking) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.nonBlocking = nonBlocking;
    }

    public static final class NamedThread extends Thread implements NonBlockingThread {
        public NamedThread(Runnable target, String name) {
            super(target, name);
        }
    }
}
