package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.galdeto.passkey.units.createPasskey.dehkhoda.CreatePasskeyTextResource

/** The create-passkey screen's texts, as the TextContainer around it provides them. */
val createPasskeyTextResource: CreatePasskeyTextResource
    @Composable
    @ReadOnlyComposable
    get() = getCreatePasskeyTextResource()

/** The activate button's text. */
val CreatePasskeyTextResource.activatePasskey: String get() = activate
