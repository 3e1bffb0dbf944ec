/*
 * Wraps a Runnable so CleanupRegistry.removeAll() runs after it even when it throws; wrap()
 * returns an existing wrapper unchanged, so wrapping twice never adds a second cleanup.
 */
package app.core;

import io.netty.util.internal.ObjectUtil;

public final class ClearAllRunnable implements Runnable {
    private final Runnable runnable;

    private ClearAllRunnable(Runnable runnable) {
        this.runnable = ObjectUtil.checkNotNull(runnable, "runnable");
    }

    public static Runnable wrap(Runnable runnable) {
        return runnable instanceof ClearAllRunnable ? runnable : new ClearAllRunnable(runnable);
    }

    @Override
    public void run() {
        try {
            this.runnable.run();
        } finally {
            CleanupRegistry.removeAll();
        }
    }
}
