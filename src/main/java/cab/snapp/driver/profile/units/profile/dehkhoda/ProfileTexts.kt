/*
 * Groups the text labels shown on a driver's profile screen, such as car, plate, identity codes,
 * mobile number and action captions, into one immutable value that can be passed wherever a
 * DehkhodaTexts is expected.
 */
package cab.snapp.driver.profile.units.profile.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Every field defaults to an empty string, so ProfileTexts() builds with no arguments and copy()
 * can change single labels.
 */
data class ProfileTexts(
    val carInformationLabel: String = "",
    val carModelAndColorLabel: String = "",
    val plateLabel: String = "",
    val serviceTypeLabel: String = "",

    val nationalCodeLabel: String = "",
    val referralCodeLabel: String = "",
    val mobileNumberPrefix: String = "",
    val zero: String = "",

    val drivingValidityLabel: String = "",
    val userInfoYear: String = "",
    val userInfoVehicleProductionYear:String = "",
    val userInfoVehicleFuelType: String = "",

    val mobileNumber: String = "",
    val edit: String = "",
    val submit: String = "",

    val userInformationLabel: String = "",

    val error: String = "",
    val updateProfile: String = ""
) : DehkhodaTexts
