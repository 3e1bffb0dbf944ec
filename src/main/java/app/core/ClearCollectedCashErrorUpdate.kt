package app.core

/** The typed amount is valid again: no error. */
object ClearCollectedCashErrorUpdate : (CashAdjustmentUiState) -> CashAdjustmentUiState {
    override fun invoke(state: CashAdjustmentUiState): CashAdjustmentUiState = state.copy(cashAdjustmentCollectedErrorText = null, errorText = null)
}
