package app.core

/** What the signup's own screen (intro, then the completion page) sends its interactor. */
sealed class SignupIntroEvent {
    object SignupClicked : SignupIntroEvent()
    object CloseClicked : SignupIntroEvent()
    object DoneClicked : SignupIntroEvent()
    object MessageShown : SignupIntroEvent()
}
