/*
 * Submits a task and reports rejection as false instead of throwing.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SafeExecutor {
    private SafeExecutor() {}

    public static boolean execute(Executor executor, Runnable command) {
        try {
            executor.execute(command);
            return true;
        } catch (RejectedExecutionException e) {
            return false;
        }
    }
}
