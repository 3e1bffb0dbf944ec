/*
 * Data class holding two text values as a DehkhodaTexts; equality and copying work on these
 * values.
 */
package cab.snapp.driver.profile.units.vehicleinfo.dehkhoda

import androidx.compose.runtime.internal.StabilityInferred
import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

@StabilityInferred(parameters = 1)
data class EditVehicleInfoTexts(
  val editUserInformationEditVehicleInfo: String = "",
  val carInfoWaitToConfirm: String = "",
) : DehkhodaTexts
