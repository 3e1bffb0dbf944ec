/*
 * Coroutine exception handler, registered under the key it is given, that turns an uncaught
 * failure into an ErrorState pushed into the in-ride interactor's state.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler2 extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final InRideInteractor viewModel;

    public CoroutineErrorHandler2(CoroutineExceptionHandler.Key key, InRideInteractor viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        String message = exception.getMessage();
        // Exceptions with a null message are dropped without any state update.
        if (message != null) {
            viewModel.getState().update(new ErrorState(message));
        }
    }

}
