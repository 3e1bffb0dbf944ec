package app.core

/** What the settings unit asks the dashboard to open. */
sealed class SettingAction {
    data class CreatePasskey(val comeFromLogin: Boolean = false) : SettingAction()
    data object PasskeyManagement : SettingAction()
}
