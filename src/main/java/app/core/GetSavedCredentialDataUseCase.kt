package app.core

/**
 * Reads what the credential store saved with the driver's passkey: the phone number it was
 * created for.
 */
interface GetSavedCredentialDataUseCase {
    fun getUserData(): String
}
