package app.core

/** The confirm step's submit button stops waiting. */
class HideLoading : (SignupConfirmState) -> SignupConfirmState {
    override fun invoke(state: SignupConfirmState) = state.copy(loading = false)
}
