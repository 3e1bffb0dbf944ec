/*
 * Stores the user data and logs the success event. Dialog mode then shows the success page,
 * otherwise it routes back.
 */
package app.core

internal suspend fun CreatePasskeyInteractor.saveUserDataCoroutine(userData: String) {
    updateCredentialDataUseCase.updateUserData(userData)
    sendEventToFireBase("showSuccessPage")
    if (isDialogMode)
        state.update { it.copy(displaySuccessPage = true) }
    else
        handleRouteToBack(true)
}
