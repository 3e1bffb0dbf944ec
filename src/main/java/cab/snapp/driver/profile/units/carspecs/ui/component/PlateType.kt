package cab.snapp.driver.profile.units.carspecs.ui.component

/** The kinds of plate the car-specs form takes: a normal one, or an old or new free-zone one. */
enum class PlateType { NORMAL, OLD, NEW }
