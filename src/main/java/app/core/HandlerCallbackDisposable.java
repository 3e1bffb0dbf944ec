/*
 * Cancels a Runnable posted to the wrapped handler; removeCallbacks removes pending posts of this
 * same Runnable instance and has no effect once it has already run.
 */
package app.core;

public final class HandlerCallbackDisposable implements DisposeHandle {
    public final HandlerWrapper wrapper;
    public final Runnable runnable;

    public HandlerCallbackDisposable(HandlerWrapper handlerWrapper, Runnable runnable) {
        this.wrapper = handlerWrapper;
        this.runnable = runnable;
    }

    @Override // app.core.DisposeHandle
    public final void dispose() {
        this.wrapper.handler.removeCallbacks(this.runnable);
    }
}
