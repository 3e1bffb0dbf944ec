package app.galdeto.passkey.units.createPasskey.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys

/**
 * Each property holds its snake_case key string. The property names match
 * the fields of CreatePasskeyTextResource one for one, so a key added here needs a field with the
 * same name there.
 */
class CreatePasskeyKeyResource : DehkhodaKeys {
    val makeNextLoginEasier = "make_next_login_easier"
    val createPasskeyDescription = "create_passkey_description"
    val forMoreDetails = "for_more_details"

    val easyLoginMethods = "easy_login_methods"
    val faceId = "face_id"
    val fingerprint = "fingerprint"
    val password = "password"
    val pattern = "pattern"

    val cancel = "cancel"
    val activate = "activate"
    val passkey = "passkey"
    val passkeyActivationErrorDescription = "passkey_activation_error_description"
    val retry = "retry"
    val okay = "okay"
    val later = "later"

    val easyLoginSuccessfullyActivated = "easy_login_successfully_activated"
    val easyLoginSuccessfullyDescription = "easy_login_successfully_description"
    val gotIt = "got_it"

    val cannotUseEasyLogin = "cannot_use_easy_login"
}
