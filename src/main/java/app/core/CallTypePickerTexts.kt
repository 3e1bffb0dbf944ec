/*
 * Reads LocalDehkhodaTexts and casts it to CallTypePickerTexts; the cast throws when another texts
 * type is provided.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.call.units.callTypePicker.dehkhoda.CallTypePickerTexts

@Composable
@ReadOnlyComposable
fun getCallTypePickerTexts(): CallTypePickerTexts {
    return LocalDehkhodaTexts.current as CallTypePickerTexts
}
