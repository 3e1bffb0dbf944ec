package app.core

/** Tells whether this device holds a passkey for the given user (phone number). */
interface CheckCredentialDataUseCase {
    fun isCredentialDataExist(id: String): Boolean
}
