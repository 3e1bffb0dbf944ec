/*
 * Immutable state for the petrol profile screen, holding config, profile, error and toast flags,
 * dialog selections, validation errors and display texts.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.ProfileConfigEntity
import cab.snapp.driver.models.dataAccessLayer.entities.profile.UserProfile
import cab.snapp.driver.profile.units.petrol.dehkhoda.PetrolTexts

data class PetrolUiState(
    val config: ProfileConfigEntity? = null,
    val profile: UserProfile? = null,
    val errorMessage: String? = null,
    val onShowSubmitSuccessToast: Boolean = false,
    val onShowLoading: Boolean = false,
    val indexRadioDialog: Int? = -1,
    val indexDatePickerDialog: Int? = -1,
    val selectedDrivingValidity: String? = "",
    val selectedDrivingType: String? = "",
    val errorStateList: MutableList<String> = mutableListOf(),
    val texts: PetrolTexts = PetrolTexts()
)
