package app.core

/** Forgets the passkey saved on this device: its user data (the phone number) is cleared. */
class RemoveLocalCredentialDataUseCase(private val repository: CredentialDataProtoPreferenceRepository) {
    operator fun invoke() = removeLocalCredentials()

    fun removeLocalCredentials() = repository.updateUserData("")
}
