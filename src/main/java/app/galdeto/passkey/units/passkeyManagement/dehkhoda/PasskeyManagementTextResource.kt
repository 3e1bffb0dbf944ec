/*
 * Holds the resolved passkey management strings, one field per key in
 * PasskeyManagementKeyResource; every field defaults to an empty string, so a default instance
 * holds only empty texts.
 */
package app.galdeto.passkey.units.passkeyManagement.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

data class PasskeyManagementTextResource(
    val easyLogin: String = "",
    val easyLoginActivated: String = "",
    val createPasskeyDescription: String = "",
    val forMoreDetails: String = "",
    val activeOnlyOnThisDevice: String = "",
    val deletePasskeyDialogTitle: String = "",
    val deletePasskeyDialogDescription: String = "",
    val deactivate: String = "",
    val later: String = "",
) : DehkhodaTexts
