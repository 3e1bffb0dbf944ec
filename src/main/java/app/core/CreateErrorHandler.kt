/*
 * Coroutine exception handler for the create step: any uncaught exception in a coroutine launched
 * with it becomes a passkey generation error on the given presenter, whatever its type.
 */
package app.core

import app.galdeto.passkey.units.createPasskey.CreatePasskeyErrorType
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CreateErrorHandler(private val presenter: CreatePasskeyInteractor) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        presenter.showError(CreatePasskeyErrorType.PasskeyGenerationError)
    }
}
