package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.ride.RideOptionsResponse

/** The ride options a change brings, as the in-ride option-changed dialog shows them. */
typealias CallOptions = RideOptionsResponse
