package cab.snapp.driver.profile.units.carspecs.ui.component

/** The searchable choice lists of the car-specs form. */
enum class TypeFormPairValue { PRODUCTION_YEAR, VEHICLE_MODEL, VEHICLE_COLOR }
