/*
 * Lookup keys for the passkey management texts; each property name matches a field of
 * PasskeyManagementTextResource, and each value is the key string used to look up that text.
 */
package app.galdeto.passkey.units.passkeyManagement.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys

class PasskeyManagementKeyResource : DehkhodaKeys {

    val easyLogin = "easy_login"
    val easyLoginActivated = "easy_login_activated"

    val createPasskeyDescription = "create_passkey_description"
    val forMoreDetails = "for_more_details"
    val activeOnlyOnThisDevice = "active_only_on_this_device"

    // Delete Dialog
    val deletePasskeyDialogTitle = "delete_passkey_dialog_title"
    val deletePasskeyDialogDescription = "delete_passkey_dialog_description"

    val deactivate = "deactivate"
    val later = "later"
}
