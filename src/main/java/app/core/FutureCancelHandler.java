/*
 * Callback that cancels a wrapped Future when it receives a non-null Throwable and does nothing on
 * null.
 */
package app.core;

import java.util.concurrent.Future;

import kotlin.Unit;

import app.core.SA0;

public final class FutureCancelHandler extends SA0 {

    public final Future<?> future;

    public FutureCancelHandler(Future<?> future) {
        this.future = future;
    }

    /**
     * Generic entry point: it casts the argument to Throwable, forwards it, and always returns
     * Unit.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    // Cancels the future only when invoked with a cause.
    @Override
    public void invoke(Throwable th) {
        if (th != null) {
            // Passing false lets a task that is already running finish; it only prevents a task
            // that has not started.
            this.future.cancel(false);
        }
    }
}
