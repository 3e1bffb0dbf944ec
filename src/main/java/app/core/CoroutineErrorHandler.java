/*
 * Handles uncaught coroutine exceptions for an OtpInteractor by updating its state with an
 * ErrorOccurredStateReducer.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractContextElement implements CoroutineExceptionHandler {

    public final OtpInteractor host;

    public CoroutineErrorHandler(CoroutineExceptionHandler.Key key, OtpInteractor host) {
        super(key);
        this.host = host;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // The exception and context are ignored, so every failure leads to the same state change.
        host.getState().update(new ErrorOccurredStateReducer(host));
    }
}
