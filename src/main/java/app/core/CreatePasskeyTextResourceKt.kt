package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import app.galdeto.passkey.units.createPasskey.dehkhoda.CreatePasskeyTextResource

@Composable
@ReadOnlyComposable
fun getCreatePasskeyTextResource(): CreatePasskeyTextResource {
    // Throws ClassCastException if the current LocalDehkhodaTexts is not a
    // CreatePasskeyTextResource.
    return LocalDehkhodaTexts.current as CreatePasskeyTextResource
}
