/*
 * Gives composables the current Dehkhoda texts from `LocalDehkhodaTexts` as
 * `EditVehicleInfoTexts`. The `as` cast throws ClassCastException when another text type is
 * provided.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.profile.units.vehicleinfo.dehkhoda.EditVehicleInfoTexts

@get:Composable
@get:ReadOnlyComposable
public val editVehicleInfoTexts: EditVehicleInfoTexts
    inline get() = LocalDehkhodaTexts.current as EditVehicleInfoTexts

/** [editVehicleInfoTexts], for the callers that read it as a getter. */
@Composable
@ReadOnlyComposable
@JvmName("currentEditVehicleInfoTexts")
fun getEditVehicleInfoTexts(): EditVehicleInfoTexts = editVehicleInfoTexts
