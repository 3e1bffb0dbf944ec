package app.core

/** What the settings unit asks the dashboard to open. */
sealed class SettingAction {
    data class CreatePasskey(val comeFromLogin: Boolean = false) : SettingAction()
    data object PasskeyManagement : SettingAction()

    /** The names passkeyClick gives them: no passkey yet (create one), or one exists (manage it). */
    companion object {
        fun NoCredential(): SettingAction = CreatePasskey()
        val CredentialExists: SettingAction get() = PasskeyManagement
    }
}
