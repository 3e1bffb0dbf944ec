/*
 * Coroutine exception handler installed under the key its caller passes in; once it is in a
 * context, uncaught coroutine failures stop here instead of reaching the default handler.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler4 extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public CoroutineErrorHandler4(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    // Swallows the exception.
    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
    }
}
