package cab.snapp.driver.profile.units.personalinfo.api

/** What the unit tells the unit that attached it. */
enum class EditPersonalInfoActions {
    NAVIGATE_BACK,
}
