/*
 * Fetches signup config under a loading state, then attaches personal info and shows new signup.
 */
package app.core

internal suspend fun fetchSignupConfig(interactor: SignupInteractor) {
    interactor.state.update { copy(stateType = SignupUiStateType.LoadingState) }
    // A throw here leaves LoadingState set and skips the later steps.
    interactor.dataProvider.fetchSignupConfig()
    interactor.router.attachPersonalInfoUnit()
    interactor.state.update { copy(stateType = SignupUiStateType.NewSignupState) }
}
