package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.galdeto.passkey.units.passkeyManagement.dehkhoda.PasskeyManagementTextResource

/** The passkey management screen's texts, as the TextContainer around it provides them. */
val passkeyManagementTextResource: PasskeyManagementTextResource
    @Composable
    @ReadOnlyComposable
    get() = LocalDehkhodaTexts.current as PasskeyManagementTextResource
