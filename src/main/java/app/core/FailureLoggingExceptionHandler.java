/*
 * Coroutine exception handler that, for any uncaught exception, logs the FailLivenessChecking
 * event and then runs onFailure; neither the exception nor the context is inspected. The key
 * passed to super is what a CoroutineContext looks this element up by.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class FailureLoggingExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final LivenessInteractor logger;
    public final Function0 onFailure;

    public FailureLoggingExceptionHandler(CoroutineExceptionHandler.Key key, LivenessInteractor logger, Function0 onFailure) {
        super(key);
        this.logger = logger;
        this.onFailure = onFailure;
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public void handleException(CoroutineContext context, Throwable exception) {
        this.logger.logLivenessEvent("FailLivenessChecking");
        this.onFailure.invoke();
    }
}
