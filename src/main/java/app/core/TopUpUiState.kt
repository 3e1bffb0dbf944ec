/*
 * Holds the top-up screen's state as an immutable value. The presenter writes the raw fields, and
 * the view reads getters that merge them. Each error getter returns the first non-null source in a
 * fixed order, so an explicit error string hides the flag-based messages. The selected tab decides
 * which amount field shows the shared minimum-amount message.
 */
package app.core

import cab.snapp.driver.financial.units.topup.dehkhoda.TopUpTexts

data class TopUpUiState(
    val credit: CreditInfo? = null,
    val ipgProviders: List<IpgProvider> = emptyList(),
    val textBalyMethodAmount: String = "",
    val textSubmitButton: String = "",
    val submitButtonEnabled: Boolean = false,
    val isUssdEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val selectedTabPosition: Int = 0,
    val bankAmountError: String? = null,
    val cardCodeError: String? = null,
    val ussdAmountError: String? = null,
    val infoToast: String? = null,
    val successToast: String? = null,
    val errorToast: String? = null,
    val hideKeyboard: Boolean = false,
    val topUpTexts: TopUpTexts = TopUpTexts(),
    // The rest of what TopUpPresenter writes.
    val showBankNotSelectedError: Boolean = false,
    val showNationalIdNotEnteredError: Boolean = false,
    val showBankAmountNotEnteredError: Boolean = false,
    val showUssdAmountError: Boolean = false,
    val minAmountErrorMessage: String? = null,
    val isBankMaximumLimitReached: Boolean = false,
    val isUssdRequested: Boolean = false,
    val isCardSubmitted: Boolean = false,
    val error: String? = null,
) {
    // What the screen (TopUpView) reads, from what the presenter writes.
    val creditAmount: Double get() = credit?.totalCredit?.toDouble() ?: 0.0
    val isUssdTabEnabled: Boolean get() = isUssdEnabled
    val loadingSubmitButton: Boolean get() = isLoading
    val tabPosition: Int get() = selectedTabPosition
    /**
     * The minimum-amount message shows here only while tab 0 is selected. For example, on tab 0
     * with no bankAmountError and a minimum message set, that message wins over the not-selected
     * and parsing texts.
     */
    val errorBankMethodAmount: String?
        get() = bankAmountError
            ?: minAmountErrorMessage.takeIf { selectedTabPosition == 0 }
            ?: topUpTexts.paymentSelectAPaymentGatway.takeIf { showBankNotSelectedError }
            ?: topUpTexts.topUpPaymentAmountParsingError.takeIf { showBankAmountNotEnteredError }
    val errorBalyMethodAmount: String?
        get() = cardCodeError ?: topUpTexts.topUpPaymentInvalidSnappCardError.takeIf { showNationalIdNotEnteredError }
    /**
     * This follows the same order for tab 2, so on tab 1 the minimum-amount message appears in
     * neither amount error.
     */
    val errorUSSDMethodAmount: String?
        get() = ussdAmountError
            ?: minAmountErrorMessage.takeIf { selectedTabPosition == 2 }
            ?: topUpTexts.topUpPaymentAmountParsingError.takeIf { showUssdAmountError }
    val toastInfo: String? get() = infoToast
    val toastSuccess: String? get() = successToast
    val toastError: String? get() = errorToast
}
