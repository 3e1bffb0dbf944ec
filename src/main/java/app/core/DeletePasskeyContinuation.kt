package app.core

// Removes the locally stored passkey credentials, then navigates back.
private suspend fun PasskeyManagementInteractor.handleOnDeletePasskeyClicked() {

    // If this call throws, handleOnBackClick is never reached.
    removeLocalCredentialDataUseCase.removeLocalCredentials()
    handleOnBackClick(true)
}
