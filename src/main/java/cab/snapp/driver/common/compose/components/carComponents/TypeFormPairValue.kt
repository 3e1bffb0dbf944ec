package cab.snapp.driver.common.compose.components.carComponents

/** The searchable choice lists of the signup's car form. */
enum class TypeFormPairValue { VEHICLE_MODEL, VEHICLE_COLOR }
