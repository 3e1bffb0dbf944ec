package app.core

import dagger.Module
import dagger.Provides

/** The stored passkey's removal, over the credential data kept in the app's preferences. */
@Module
object PasskeyManagementSupportModule {
    @Provides
    @JvmStatic
    fun removeLocalCredentialDataUseCase(sharedPreferencesManager: SharedPreferencesManager): RemoveLocalCredentialDataUseCase =
        RemoveLocalCredentialDataUseCase(CredentialDataProtoPreferenceRepositoryImpl(sharedPreferencesManager))
}
