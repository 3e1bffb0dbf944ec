package app.core

/** Saves the user data (the phone number) of the passkey just registered on this device. */
class UpdateCredentialDataUseCase(private val repository: CredentialDataProtoPreferenceRepository) {
    operator fun invoke(userData: String) = repository.updateUserData(userData)

    fun updateUserData(userData: String) = repository.updateUserData(userData)
}
