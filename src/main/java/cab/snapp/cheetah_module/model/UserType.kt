package cab.snapp.cheetah_module.model

/** Who writes in the ride chat. */
enum class UserType { DRIVER, PASSENGER }
