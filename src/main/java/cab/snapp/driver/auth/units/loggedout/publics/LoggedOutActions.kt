package cab.snapp.driver.auth.units.loggedout.publics

/**
 * What the logged-out flow tells the units around it: the root leaves it on LOGIN_SUCCEED, the
 * logged-out unit closes or opens its login and signup children on the others.
 */
enum class LoggedOutActions {
    LOGIN_SUCCEED,
    LOGIN_CANCELLED,
    WANTS_TO_SIGNUP,
    SIGN_UP_CANCELLED,
    SIGN_UP_SUCCESS,
}
