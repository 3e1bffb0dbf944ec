package cab.snapp.driver.profile.units.carspecs.api

/** What the unit tells the unit that attached it. */
enum class EditCarSpecsActions {
    DETACH,
    LOAD_ERROR,
}
