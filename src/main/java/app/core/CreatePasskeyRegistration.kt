/*
 * Starts passkey registration: the FIDO use case builds an intent sender from the activity,
 * username and options, and the presenter's result launcher starts it; a null sender shows a
 * generation error instead.
 */
package app.core

import androidx.activity.result.IntentSenderRequest
import app.galdeto.passkey.units.createPasskey.CreatePasskeyErrorType

internal class CreatePasskeyRegistration(
    private val interactor: CreatePasskeyInteractor,
    private val username: String,
    private val options: RegisterRequestBody,
) {
    suspend operator fun invoke() {
        val usecase = interactor.fidoRegisterUseCase
        // Throws if no activity is attached when this runs.
        val activity = interactor.activityWrapper.activity!!
        val intentSender = usecase.register(activity, username, options)
        when {
            intentSender != null -> {
                interactor.presenter?.managedActivityResultLauncher()?.launch(
                    IntentSenderRequest.Builder(intentSender).build()
                )
            }
            else -> interactor.showError(CreatePasskeyErrorType.PasskeyGenerationError)
        }
    }
}
