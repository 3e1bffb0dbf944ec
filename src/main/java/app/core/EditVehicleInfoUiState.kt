/*
 * Immutable state for the edit-vehicle-info screen: a nullable status, null until set, and
 * default-constructed screen texts.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.EditProfileInfoStatusEnum
import cab.snapp.driver.profile.units.vehicleinfo.dehkhoda.EditVehicleInfoTexts

data class EditVehicleInfoUiState(
    /**
     * Set car specs status
     */
    val onSetCarSpecsStatus: EditProfileInfoStatusEnum? = null,

    val texts: EditVehicleInfoTexts = EditVehicleInfoTexts(),
)
