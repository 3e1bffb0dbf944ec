package app.core

/** Hands each event of the confirm step's view to its presenter. */
class SignupConfirmEventHandler(private val presenter: SignupConfirmPresenter) : suspend (SignupConfirmEvent) -> Unit {
    override suspend fun invoke(event: SignupConfirmEvent) {
        when (event) {
            SignupConfirmEvent.SubmitClicked -> presenter.handleSubmitClick()
            SignupConfirmEvent.NavigationBtnClicked -> presenter.handleNavigationBtnClick()
        }
    }
}
