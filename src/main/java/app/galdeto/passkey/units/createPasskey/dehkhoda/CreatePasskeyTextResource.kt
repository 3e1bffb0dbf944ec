/*
 * Holds the text for the create-passkey screens as one immutable value with a String field for
 * each key property in CreatePasskeyKeyResource. Every field has a default, so an instance can be
 * built with no arguments.
 */
package app.galdeto.passkey.units.createPasskey.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Renaming a field here without renaming the matching key property breaks the one-for-one name
 * pairing that the key class requires.
 */
data class CreatePasskeyTextResource(
    val makeNextLoginEasier: String = "",
    val createPasskeyDescription: String = "",
    val forMoreDetails: String = "",
    val easyLoginMethods: String = "",
    val faceId: String = "",
    val fingerprint: String = "",
    val password: String = "",
    val pattern: String = "",
    val cancel: String = "",
    val activate: String = "",
    val passkey: String = "",
    val passkeyActivationErrorDescription: String = "",
    val retry: String = "",
    val okay: String = "",
    val later: String = "",
    val easyLoginSuccessfullyActivated: String = "",
    val easyLoginSuccessfullyDescription: String = "",
    val gotIt: String = "",
    val cannotUseEasyLogin: String = "",
) : DehkhodaTexts
