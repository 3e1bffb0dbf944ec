package cab.snapp.driver.common.compose.components.carComponents

/** The kinds of plate, as the signup's car form names them (the car-specs form's enum). */
typealias PlateType = cab.snapp.driver.profile.units.carspecs.ui.component.PlateType
