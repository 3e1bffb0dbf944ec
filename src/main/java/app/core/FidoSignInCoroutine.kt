/*
 * Requests a sign-in pending intent from the data provider for the given request, then launches it
 * through the presenter's result launcher or reports an error if none comes back.
 */
package app.core

import android.app.PendingIntent
import androidx.activity.result.IntentSenderRequest

internal class FidoSignInCoroutine(
    private val interactor: OTPInteractor,
    private val signInRequest: LoginInitResponseModel,
) {
    suspend operator fun invoke() {
        val pendingIntent: PendingIntent? = interactor.dataProvider.fidoSignIn(signInRequest)
        if (pendingIntent != null) {
            // A null presenter or launcher skips the launch without reporting any error.
            interactor.presenter?.managedActivityResultLauncher()
                ?.launch(IntentSenderRequest.Builder(pendingIntent).build())
        } else {
            interactor.onFidoSignInError()
        }
    }
}
