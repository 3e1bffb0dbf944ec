package app.core

/** The passkey credential data of this device, kept as a [CredentialDataProto]. */
interface CredentialDataProtoPreferenceRepository : GetSavedCredentialDataUseCase {
    fun updateUserData(userData: String)
}
