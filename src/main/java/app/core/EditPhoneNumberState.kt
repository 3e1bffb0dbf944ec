package app.core

import cab.snapp.driver.profile.units.personalinfo.dehkhoda.EditPersonalInfoTexts

/** The personal-info page: the phone number asked about in the confirm dialog (none: no dialog). */
data class EditPhoneNumberState(
    val confirmEditPhoneNumber: String? = null,
    val texts: EditPersonalInfoTexts = EditPersonalInfoTexts(),
) {
    val phoneNumber: String?
        get() = confirmEditPhoneNumber
}
