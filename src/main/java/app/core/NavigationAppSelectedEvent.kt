package app.core

import cab.snapp.driver.ride.units.inride.models.RideDirection

/** The driver picked a navigation app in the chooser, for the leg toward [direction]. */
data class NavigationAppSelectedEvent(val direction: RideDirection?)
