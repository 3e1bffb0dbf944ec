package cab.snapp.cheetah_module.model

/** Who writes in the ride chat; [key] is the sender's name on the chat server. */
enum class UserType(val key: String) { DRIVER("driver"), PASSENGER("passenger") }
