/*
 * Holds create-passkey screen state: loading and process-error flags, optional security message,
 * success-page flag and texts.
 */
package app.core

import app.galdeto.passkey.units.createPasskey.dehkhoda.CreatePasskeyTextResource

data class CreatePasskeyUiState (
    val processError: Boolean,
    val securityError: String? = null,
    val loading:Boolean,
    val displaySuccessPage: Boolean = false,
    val textResource: CreatePasskeyTextResource = CreatePasskeyTextResource(),

)
