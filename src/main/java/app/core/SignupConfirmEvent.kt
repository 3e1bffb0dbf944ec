package app.core

/** What the confirm step's view sends its presenter. */
sealed class SignupConfirmEvent {
    object SubmitClicked : SignupConfirmEvent()
    object NavigationBtnClicked : SignupConfirmEvent()
}
