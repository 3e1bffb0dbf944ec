/*
 * Groups three profile-edit label strings as one DehkhodaTexts value.
 */
package cab.snapp.driver.profile.units.edit.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class ProfileEditTexts(
    val editUserInformationEditPersonalInfo: String = "",
    val editUserInformationEditVehicleInfo: String = "",
    val editUserInformationEditDocumentInfo: String = ""
) : DehkhodaTexts
