package app.core

/** Reads the user data (the phone number) of the passkey saved on this device; "" when none. */
interface GetSavedCredentialDataUseCase {
    fun getUserData(): String
}
