package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import app.galdeto.passkey.units.createPasskey.dehkhoda.CreatePasskeyTextResource

@Composable
@ReadOnlyComposable
fun getCreatePasskeyTextResource(): CreatePasskeyTextResource {
    // Throws ClassCastException if the current LocalTextResources is not a
    // CreatePasskeyTextResource.
    return LocalTextResources.current as CreatePasskeyTextResource
}
