/*
 * Maps each of the four SignupIntroEvents to one interactor call. Adding an event to the sealed
 * class means adding a branch here.
 */
package app.core

/** Hands each event of the signup's screen to its interactor. */
class SignupEventCollector(private val interactor: SignupInteractor) : suspend (SignupIntroEvent) -> Unit {
    override suspend fun invoke(event: SignupIntroEvent) {
        when (event) {
            SignupIntroEvent.SignupClicked -> interactor.onSignupButtonClick()
            SignupIntroEvent.CloseClicked -> interactor.onCloseButton()
            SignupIntroEvent.DoneClicked -> interactor.signupDone()
            SignupIntroEvent.MessageShown -> interactor.messageShown()
        }
    }
}
