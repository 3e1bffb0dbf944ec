/*
 * Holds the display strings for the financial screens as one immutable value of type
 * DehkhodaTexts, with every text defaulting to an empty string until a caller passes its own.
 */
package cab.snapp.driver.financial.units.financial.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * As a data class, copy can replace only some texts and keep the rest, and equals compares all
 * fields, so two instances with the same strings are equal.
 */
data class FinancialTexts(
    val bullet: String = "",
    val editIban: String = "",
    val setIban: String = "",
    val yourCredit: String = "",
    val financialNoDebitDesc: String = "",
    val financialNoDebitAction: String = "",
    val cashableCredit: String = "",
    val increase: String = "",
    val increaseComissionCredit: String = "",
    val transactionsList: String = "",
    val noTransaction: String = "",
    val decrease: String = "",
    val rials: String = "",
    val doYouHaveIssue: String = "",
    val ifYouHaveAnyIssueYouCanAskFromSupport: String = "",
    val reportIssue: String = "",
    val close: String = "",
    val instantCashOut: String = "",
    val dailyCashOut: String = "",
    val instantCashOutDescription: String = "",
    val instantCashOutConfirm: String = "",
    val instantCashOutCancel: String = "",
    val cashOutSettingModalTitle: String = "",
    val error: String = "",
    val rootRetryActionTitle: String = "",
) : DehkhodaTexts
