/*
 * Returns a copy of the cash-adjustment state carrying the maximum-passed error text, or null text
 * when the resource provider is null.
 */
package app.core

import app.galdeto.cashadjustment.R

class CashMaxErrorReducer(private val viewModel: CashAdjustmentInteractor) : (CashAdjustmentUiState) -> CashAdjustmentUiState {

    override fun invoke(uiState: CashAdjustmentUiState): CashAdjustmentUiState {
        return uiState.copy(
            errorText = viewModel.resourceProvider?.loadString(R.string.collected_cash_maximum_passed_error),
        )
    }
}
