/*
 * Reducer that copies the loaded cash-adjustment figures onto the UI state, keeping every other
 * state field as it was.
 */
package app.core

/** The ride's receipt and the cap came. */
class LoadDataUpdate(private val data: CashAdjustmentData) : (CashAdjustmentUiState) -> CashAdjustmentUiState {
    override fun invoke(state: CashAdjustmentUiState): CashAdjustmentUiState = state.copy(total = data.total, creditPaid = data.creditPaid, shouldPayCash = data.shouldPayCash, maxCap = data.maxCap, incrementalAmount = data.incrementalAmount)
}
