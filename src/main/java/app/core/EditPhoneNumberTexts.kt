package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import cab.snapp.driver.profile.units.phonenumber.dehkhoda.EditPhoneNumberTexts

/**
 * Current [EditPhoneNumberTexts] of the composition
 */
val editPhoneNumberTexts: EditPhoneNumberTexts
    /**
     * The cast throws ClassCastException if the composition local holds another texts type.
     */
    @Composable @ReadOnlyComposable get() = LocalDehkhodaTexts.current as EditPhoneNumberTexts

/** [editPhoneNumberTexts], for the callers that read it as a getter. */
@Composable
@ReadOnlyComposable
@JvmName("currentEditPhoneNumberTexts")
fun getEditPhoneNumberTexts(): EditPhoneNumberTexts = editPhoneNumberTexts
