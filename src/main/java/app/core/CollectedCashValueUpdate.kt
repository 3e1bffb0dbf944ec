/*
 * Copies the data provider's collected cash into the state, reading it at each call rather than
 * once at construction.
 */
package app.core

/** The typed amount. */
class CollectedCashValueUpdate(private val interactor: CashAdjustmentInteractor) : (CashAdjustmentUiState) -> CashAdjustmentUiState {
    override fun invoke(state: CashAdjustmentUiState): CashAdjustmentUiState = state.copy(cashAdjustmentCollectedCashValue = interactor.dataProvider.collectedCash)
}
