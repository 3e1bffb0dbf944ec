package app.core

/** The confirm button loads while the finish is sent. */
class ConfirmButtonLoadingUpdate(private val isLoading: Boolean) : (CashAdjustmentUiState) -> CashAdjustmentUiState {
    override fun invoke(state: CashAdjustmentUiState): CashAdjustmentUiState = state.copy(isConfirmLoading = isLoading)
}
