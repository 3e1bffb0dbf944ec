package app.core

import app.galdeto.passkey.units.createPasskey.CreatePasskeyErrorType
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** A failure while starting the system's passkey creation is shown as a generation error. */
class RegisterErrorHandler(private val presenter: CreatePasskeyInteractor) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        presenter.showError(CreatePasskeyErrorType.PasskeyGenerationError)
    }
}
