package cab.snapp.cheetah_module

/** The ride's state as the ride chat knows it. */
enum class RideState { ACCEPTED, ARRIVED, BOARDED }
