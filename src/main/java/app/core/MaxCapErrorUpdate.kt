package app.core

/** The typed amount is above the cap. */
class MaxCapErrorUpdate(private val interactor: CashAdjustmentInteractor) : (CashAdjustmentUiState) -> CashAdjustmentUiState {
    override fun invoke(state: CashAdjustmentUiState): CashAdjustmentUiState = CashMaxErrorReducer(interactor)(state).let { it.copy(cashAdjustmentCollectedErrorText = it.errorText) }
}
