package app.core

/** The typed amount is below what the passenger owes in cash. */
class ShouldPayCashErrorUpdate(private val interactor: CashAdjustmentInteractor) : (CashAdjustmentUiState) -> CashAdjustmentUiState {
    override fun invoke(state: CashAdjustmentUiState): CashAdjustmentUiState = (interactor.resourceProvider?.loadString(app.galdeto.cashadjustment.R.string.collected_cash_less_than_should_pay_error)).let { state.copy(errorText = it, cashAdjustmentCollectedErrorText = it) }
}
