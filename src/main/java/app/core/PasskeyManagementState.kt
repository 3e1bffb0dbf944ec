package app.core

import app.galdeto.passkey.units.passkeyManagement.dehkhoda.PasskeyManagementTextResource

/** What the passkey management screen draws: its texts and whether the delete dialog is open. */
data class PasskeyManagementState(
    val showDeleteDialog: Boolean = false,
    val textResource: PasskeyManagementTextResource = PasskeyManagementTextResource(),
)
