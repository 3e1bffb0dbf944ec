package app.galdeto.passkey.units.createPasskey.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys

/**
 * Each override gives a DehkhodaKeys property its snake_case key string. The property names match
 * the fields of CreatePasskeyTextResource one for one, so a key added here needs a field with the
 * same name there.
 */
class CreatePasskeyKeyResource : DehkhodaKeys {
    override val makeNextLoginEasier = "make_next_login_easier"
    override val createPasskeyDescription = "create_passkey_description"
    override val forMoreDetails = "for_more_details"

    override val easyLoginMethods = "easy_login_methods"
    override val faceId = "face_id"
    override val fingerprint = "fingerprint"
    override val password = "password"
    override val pattern = "pattern"

    override val cancel = "cancel"
    override val activate = "activate"
    override val passkey = "passkey"
    override val passkeyActivationErrorDescription = "passkey_activation_error_description"
    override val retry = "retry"
    override val okay = "okay"
    override val later = "later"

    override val easyLoginSuccessfullyActivated = "easy_login_successfully_activated"
    override val easyLoginSuccessfullyDescription = "easy_login_successfully_description"
    override val gotIt = "got_it"

    override val cannotUseEasyLogin = "cannot_use_easy_login"
}
