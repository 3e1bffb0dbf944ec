package cab.snapp.driver.auth.units.confirm.api

/** What the confirm step tells the signup: send the request, or back. */
sealed class SignupConfirmActions {
    object NavigateBack : SignupConfirmActions()

    object Submit : SignupConfirmActions()

    companion object {
        /** [NavigateBack] under the name some callers use. */
        val NAVIGATION_BACK: SignupConfirmActions = NavigateBack
    }
}
