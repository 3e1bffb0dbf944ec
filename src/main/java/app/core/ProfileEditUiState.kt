/*
 * Holds profile-edit UI state: error and loading flags, optional header info and texts. Every
 * field has a default, so ProfileEditUiState() needs no arguments.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfilePersonalInfo
import cab.snapp.driver.profile.units.edit.dehkhoda.ProfileEditTexts

data class ProfileEditUiState(
    val onShowError: Boolean = false,
    val onStartLoading: Boolean = false,
    val loadHeaderData: ProfilePersonalInfo? = null,
    val texts: ProfileEditTexts = ProfileEditTexts()
)
