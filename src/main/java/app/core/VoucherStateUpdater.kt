package app.core

class VoucherStateUpdater(val owner: PetrolInteractor, val caseIndex: Int): (PetrolUiState) -> PetrolUiState {

    /**
     * Every case sets the owner's default error string. Only case 1 keeps the current loading
     * flag; all other indexes clear it.
     */
    override fun invoke(uiState: PetrolUiState): PetrolUiState {
        return when (caseIndex) {
            0 -> uiState.copy(
                errorMessage = owner.defaultErrorString,
                onShowLoading = false
            )
            // Only the error message is replaced; the loading flag is left as it is
            1 -> uiState.copy(
                errorMessage = owner.defaultErrorString
            )
            else -> uiState.copy(
                errorMessage = owner.defaultErrorString,
                onShowLoading = false
            )
        }
    }
}
