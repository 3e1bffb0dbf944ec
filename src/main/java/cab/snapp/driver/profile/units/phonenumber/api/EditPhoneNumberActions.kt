package cab.snapp.driver.profile.units.phonenumber.api

/** What the unit tells the unit that attached it. */
enum class EditPhoneNumberActions {
    NAVIGATE_BACK,
    CHANGE_NUMBER_COMPLETE,
}
