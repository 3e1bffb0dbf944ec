/*
 * Bundles the strings for editing personal info and its phone-number dialog, plus
 * mobileNumberPrefix and zero, into one DehkhodaTexts value.
 */
package cab.snapp.driver.profile.units.personalinfo.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Every field has a default, so callers can pass any subset by name.
 */
data class EditPersonalInfoTexts(

    val mobileNumberPrefix: String = "",
    val zero: String = "",

    val editUserInformationEditPersonalInfo: String = "",
    val editUserInformationEditPersonalInfoEditPhoneNumber: String = "",
    val editPersonalInfoEditPhoneNumberDialogMessage: String = "",
    val editPersonalInfoEditPhoneNumberDialogCancel: String = "",
    val editPersonalInfoEditPhoneNumberDialogContinue: String = "",
) : DehkhodaTexts {}
