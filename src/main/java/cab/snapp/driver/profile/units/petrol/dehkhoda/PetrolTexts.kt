/*
 * Holds the labels, error messages and other display strings of a petrol user-information form as
 * one immutable value that implements the DehkhodaTexts contract.
 */
package cab.snapp.driver.profile.units.petrol.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Every property defaults to an empty string, so PetrolTexts() needs no arguments and callers set
 * any subset by name. Being a data class gives value equality and copy(), so changing one string
 * means copy(submit = ...) rather than mutation.
 */
data class PetrolTexts(
    val userInformationPetrolPageTitle: String = "",
    val drivingNumberLabel: String = "",
    val drivingValidityLabel: String = "",
    val drivingTypeLabel: String = "",
    val drivingIssueDateLabel: String = "",
    val vehicleSerialNumberLabel: String = "",
    val insuranceCodeLabel: String = "",
    val insuranceExpireDateLabel2: String = "",
    val userInfoDrivingNumberError: String = "",
    val userInfoVehicleSerialNumberError: String = "",
    val userInfoInsuranceCodeError: String = "",
    val userInfoDrivingIssueDateError: String = "",
    val userInfoDrivingValidityError: String = "",
    val userInfoDrivingTypeError: String = "",
    val userInfoInsuranceExpireDateError: String = "",
    val userInfoDescription: String = "",
    val vehicleSerialNumberHelp: String = "",
    val userInfoConfirmed: String = "",
    val userInfoYear: String = "",
    val submit: String = "",
    val error: String = "",
    val accept: String = ""
) : DehkhodaTexts
