/*
 * Emits NoCredential when no credential data exists for id, and otherwise emits CredentialExists.
 */
package app.core

/**
 * Обрабатывает нажатие на passkey
 */
internal suspend fun SettingsInteractor.passkeyClick(id:String) {
  if (!checkCredentialDataUseCase.isCredentialDataExist(id)) {
    settingMainActions.emit(SettingAction.NoCredential())
    return
  }
  settingMainActions.emit(SettingAction.CredentialExists)
}
