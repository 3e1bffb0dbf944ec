/*
 * Saves the credential message Base64-encoded under one preference key and decodes it again on
 * each read.
 */
package app.core

import android.util.Base64
import javax.inject.Inject

/** Keeps the credential data message, serialized, in the app's preferences. */
class CredentialDataProtoPreferenceRepositoryImpl @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager,
) : CredentialDataProtoPreferenceRepository {

    /**
     * A missing value gives the default message rather than null.
     */
    private fun read(): CredentialDataProto =
        sharedPreferencesManager.get<String>(CREDENTIAL_DATA_KEY)
            ?.let { CredentialDataProto.parseFrom(Base64.decode(it, Base64.NO_WRAP)) }
            ?: CredentialDataProto.getDefaultInstance()

    override fun getUserData(): String = read().userData

    override fun updateUserData(userData: String) {
        // A fresh builder is used, so any other field of the saved message is dropped on update.
        val data = CredentialDataProto.newBuilder().setUserData(userData).build()
        sharedPreferencesManager.put(CREDENTIAL_DATA_KEY, Base64.encodeToString(data.toByteArray(), Base64.NO_WRAP))
    }

    private companion object {
        const val CREDENTIAL_DATA_KEY = "credential_data"
    }
}
