/*
 * Coroutine exception handler that forwards every uncaught exception to the owning
 * LivenessInteractor's unsuccessful-restart path. The coroutine context it receives is not read.
 */
package app.core;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final LivenessInteractor owner;

    /**
     * The key is passed to the context element base class and identifies this element inside a
     * CoroutineContext.
     */
    public LoggingExceptionHandler(CoroutineExceptionHandler.a key, LivenessInteractor owner) {
        super(key);
        this.owner = owner;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        LivenessInteractor._access$unsuccessfulRestartLiveness(this.owner, exception);
    }
}
