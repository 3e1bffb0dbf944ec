package cab.snapp.driver.profile.units.vehicleinfo.api

/** What the unit tells the unit that attached it. */
enum class EditVehicleInfoActions {
    NAVIGATE_BACK,
}
