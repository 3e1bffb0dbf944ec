package app.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Handles coroutine exceptions that can occur during a banning check by resetting the banning threshold state to 0.0.
 */
public final class BanningExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final DashboardPresenter banningState;

    public BanningExceptionHandler(CoroutineExceptionHandler.Key key, DashboardPresenter banningState) {
        super(key);
        this.banningState = banningState;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // Every exception, whatever its type, resets the threshold to 0.0 with false. The
        // exception is neither logged nor rethrown.
        banningState.handleBanningThresholdState(0.0, false);
    }
}
