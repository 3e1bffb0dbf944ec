/*
 * Returns a copy of the state with the dialog set to NoConfirmDialog and every other field
 * unchanged.
 */
package app.core

/** The confirmation closes. */
object CloseConfirmDialogUpdate : (CashAdjustmentUiState) -> CashAdjustmentUiState {
    override fun invoke(state: CashAdjustmentUiState): CashAdjustmentUiState = state.copy(confirmDialogState = NoConfirmDialog)
}
