package app.core;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class FailureLoggingExceptionHandler extends AbstractContextElement implements CoroutineExceptionHandler {
    public final LivenessInteractor logger;
    public final ResultSupplier onFailure;

    public FailureLoggingExceptionHandler(CoroutineExceptionHandler.Key key, LivenessInteractor logger, ResultSupplier onFailure) {
        super(key);
        this.logger = logger;
        this.onFailure = onFailure;
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public void handleException(CoroutineContext context, Throwable exception) {
        this.logger.trackEvent("FailLivenessChecking");
        this.onFailure.invoke();
    }
}
