package app.core

import kotlinx.coroutines.CoroutineScope

/** The scope the settings screen's events are collected in. */
internal fun SettingsInteractor.bindState(): CoroutineScope = presenterScope

/**
 * The passkey row: manages the passkey this device holds for [cellphone], or creates one when it
 * holds none (the dashboard opens either unit).
 */
internal suspend fun SettingsInteractor.passkeyClick(cellphone: String) {
    if (checkCredentialDataUseCase.isCredentialDataExist(cellphone)) {
        settingMainActions.emit(SettingAction.PasskeyManagement)
    } else {
        settingMainActions.emit(SettingAction.CreatePasskey())
    }
}
