package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfileEntity
import cab.snapp.driver.profile.units.profile.dehkhoda.ProfileTexts

/** The profile screen: the driver's profile, whether loading it failed, and the texts. */
data class ProfileUiState(
    val profileEntity: ProfileEntity? = null,
    val hasError: Boolean = false,
    val texts: ProfileTexts = ProfileTexts(),
) {
    /** The message of a failed load: empty (the screen's generic error text) or none. */
    val errorMessage: String?
        get() = if (hasError) "" else null
}
