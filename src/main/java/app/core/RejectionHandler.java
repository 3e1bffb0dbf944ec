/*
 * Receives a task that the given TaskExecutor rejected, along with that executor.
 */
package app.core;

public interface RejectionHandler {
    void rejected(Runnable task, TaskExecutor scheduler);
}
