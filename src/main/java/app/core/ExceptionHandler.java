/*
 * Coroutine exception handler registered under the key it is given; handleException ignores every
 * exception passed to it.
 */
package app.core;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandler extends AbstractContextElement implements CoroutineExceptionHandler {

    public ExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext coroutineContext,
                                Throwable throwable) {

    }
}
