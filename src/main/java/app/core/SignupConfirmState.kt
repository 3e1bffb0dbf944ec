package app.core

/** What the confirm step holds: the driver's main details, and every field of the signup to list. */
data class SignupConfirmState(
    val firstName: String = "",
    val lastName: String = "",
    val phone: String = "",
    val nationalCode: String = "",
    val driverAuth: Boolean = false,
    val isOwner: String = "",
    val signupMap: HashMap<String, String>? = null,
    val loading: Boolean = false,
)
