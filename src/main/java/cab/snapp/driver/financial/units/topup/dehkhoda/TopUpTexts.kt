/*
 * Holds the top-up screen's display strings as one immutable value that fulfils the DehkhodaTexts
 * contract. As a data class, two instances with equal strings compare equal, and copy() can swap
 * single entries.
 */
package cab.snapp.driver.financial.units.topup.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Every parameter has a default, so TopUpTexts() with no arguments is valid and holds only empty
 * strings.
 */
data class TopUpTexts(
    val rials: String = "",
    val yourCredit: String = "",
    val topUpSnappCardMethodSubmitText: String = "",
    val topUpBankMethodSubmitText: String = "",
    val paymentIpgUnavailable: String = "",
    val topUpAddCreditTitle: String = "",
    val topUpSnappCardMethodInputHint: String = "",
    val topUpBankMethodInputHint: String = "",
    val topUpUusdMethodInputHint: String = "",
    val topUpPaymentDefaultError: String = "",
    val topUpPaymentBankMaximumLimitError: String = "",
    val topUpPaymentBankMinimumLimitError: String = "",
    val topUpPaymentUnusableSnappCardError: String = "",
    val topUpPaymentInvalidSnappCardError: String = "",
    val topUpSnappCardPaymentDefaultError: String = "",
    val topUpPaymentAmountParsingError: String = "",
    val topUpPaymentUssdMinimumLimitError: String = "",
    val topUpPaymentMaximumLimitError: String = "",
    val paymentSelectAPaymentGatway: String = "",
    val topUpPaymentSuccussAddCredit: String = "",
    val topUpTabItems: List<String> = emptyList(),
    val topUpTabItemsIncludingUssd: List<String> = emptyList(),
) : DehkhodaTexts
