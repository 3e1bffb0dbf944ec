package cab.snapp.driver.ride.models.entities

/** Which of the driver's rides an action is for. */
enum class RideSource { CURRENT, NEXT_RIDE }
