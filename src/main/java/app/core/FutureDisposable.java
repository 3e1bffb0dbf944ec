/*
 * Disposable handle around a Future; disposing it cancels the future.
 */
package app.core;

import java.util.concurrent.Future;

public final class FutureDisposable implements DisposableHandle {
    public final Future<?> future;

    public FutureDisposable(Future<?> future) {
        this.future = future;
    }

    @Override // app.core.DisposableHandle
    public void dispose() {
        // Passing false cancels a task that has not started but does not interrupt one that is
        // already running.
        this.future.cancel(false);
    }

    public String toString() {
        return "DisposableFutureHandle[" + this.future + ']';
    }
}
