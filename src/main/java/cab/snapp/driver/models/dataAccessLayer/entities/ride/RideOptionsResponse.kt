package cab.snapp.driver.models.dataAccessLayer.entities.ride

/** The options a ride was ordered with. */
class RideOptionsResponse
