package app.core

/** The cash adjustment sheet closes. */
object CloseConfirmBottomSheetUpdate : (CashAdjustmentUiState) -> CashAdjustmentUiState {
    override fun invoke(state: CashAdjustmentUiState): CashAdjustmentUiState = state.copy(showConfirmBottomSheet = false)
}
