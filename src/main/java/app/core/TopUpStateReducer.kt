/*
 * Maps a numeric index to one transform of top-up state. Index 0 pushes credit info into the
 * presenter's state. Every other index returns a copy of a TopUpUiState holding one error or
 * success text taken from the presenter's texts. Callers pick the index when they create the
 * reducer, then invoke it with the input type that index expects.
 */
package app.core

class TopUpStateReducer(val topUpInteractor: TopUpPresenter, val index: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (index) {
            0 -> {
                (p1 as CreditInfo?)?.let {
                    topUpInteractor.state.update(SupportStateReducer(it, 14))
                }; Unit
            }
            // Indexes 1 to 13 cast the input to TopUpUiState, so any other input type throws
            // ClassCastException.
            1 -> (p1 as TopUpUiState).copy(paymentAmountInputErrorMessage = topUpInteractor.topUpTexts.topUpPaymentAmountParsingError)
            2 -> (p1 as TopUpUiState).copy(bottomBoxAreaErrorMessage = topUpInteractor.topUpTexts.topUpPaymentDefaultError)
            3 -> (p1 as TopUpUiState).copy(bottomBoxAreaErrorMessage = topUpInteractor.topUpTexts.topUpSnappCardPaymentDefaultError)
            4 -> (p1 as TopUpUiState).copy(paymentCtaErrorMessage = topUpInteractor.topUpTexts.topUpPaymentAmountParsingError)
            5 -> (p1 as TopUpUiState).copy(snappCardPaymentCtaErrorMessage = topUpInteractor.topUpTexts.topUpPaymentInvalidSnappCardError)
            6 -> (p1 as TopUpUiState).copy(bottomBoxAreaErrorMessage = topUpInteractor.topUpTexts.topUpPaymentInvalidSnappCardError)
            7 -> (p1 as TopUpUiState).copy(paymentCtaErrorMessage = topUpInteractor.topUpTexts.topUpPaymentAmountParsingError)
            8 -> (p1 as TopUpUiState).copy(bottomBoxAreaErrorMessage = topUpInteractor.topUpTexts.topUpPaymentUnusableSnappCardError)
            9 -> (p1 as TopUpUiState).copy(paymentCtaErrorMessage = topUpInteractor.topUpTexts.topUpPaymentDefaultError)
            10 -> (p1 as TopUpUiState).copy(paymentAmountInputErrorMessage = topUpInteractor.topUpTexts.topUpPaymentAmountParsingError)
            11 -> (p1 as TopUpUiState).copy(paymentAmountInputErrorMessage = topUpInteractor.topUpTexts.topUpPaymentMaximumLimitError)
            12 -> (p1 as TopUpUiState).copy(bottomBoxAreaErrorMessage = topUpInteractor.topUpTexts.paymentSelectAPaymentGatway)
            13 -> (p1 as TopUpUiState).copy(paymentCtaErrorMessage = topUpInteractor.topUpTexts.topUpPaymentMaximumLimitError)
            else ->
                (p1 as TopUpUiState).copy(bottomBoxAreaSuccussMessage = topUpInteractor.topUpTexts.topUpPaymentSuccussAddCredit)
        }
    }

}
