package app.core

/** More cash than owed: the driver confirms it first. */
object ShowConfirmDialogUpdate : (CashAdjustmentUiState) -> CashAdjustmentUiState {
    override fun invoke(state: CashAdjustmentUiState): CashAdjustmentUiState = state.copy(confirmDialogState = ConfirmDialog)
}
