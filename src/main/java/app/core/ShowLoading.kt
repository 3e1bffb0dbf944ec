package app.core

/** The confirm step's submit button waits. */
class ShowLoading : (SignupConfirmState) -> SignupConfirmState {
    override fun invoke(state: SignupConfirmState) = state.copy(loading = true)
}
