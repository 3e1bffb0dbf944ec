/*
 * Holds the whole financial screen's state as one immutable value: feature flags, the paged
 * transaction list with its loading and error status, visibility switches, display texts, one-time
 * messages, animation flags and colors. Since it is a data class, a change is made with copy
 * naming only the altered fields, and equality compares every field.
 */
package app.core

import cab.snapp.driver.financial.R
import cab.snapp.driver.financial.units.financial.dehkhoda.FinancialTexts
import cab.snapp.driver.models.dataAccessLayer.entities.Transaction

/**
 * Defaults describe an empty first screen: no transactions, page 0, not loading, no error or
 * messages, both credit texts "0", a collapsing app bar, and every visible flag false. Texts that
 * may come from a resource or a literal use UiText.
 */
data class FinancialUiState(
    val bankAccountFeatureEnabled: Boolean = false,
    val transactionClickFeatureEnabled: Boolean = false,
    val enableCollapsingAppbar: Boolean = true,
    val enableCashOutActionButton: Boolean = false,
    val enableInstantCashOutSetting: Boolean = false,

    val transactions: List<Transaction> = listOf(),
    val endReachedList: Boolean = false,
    val loading: Boolean = false,
    val error: Throwable? = null,
    val page: Int = 0,
    val transaction: Transaction? = null,

    val visibleDivider: Boolean = false,
    val visibleNoDebitCardView: Boolean = false,
    val visibleCashOutSettingImageButton: Boolean = false,
    val visibleIbanBadge: Boolean = false,
    val visibleCashOutActionButton: Boolean = false,
    val visibleIbanButton: Boolean = false,
    val visibleCashOutErrorMessageTextView: Boolean = false,
    val visibleCashableCreditCurrencyTextView: Boolean = false,
    val visibleTotalCreditTextView: Boolean = false,
    val visibleInstantCashOut: Boolean = false,
    val visibleInstantCashOutDialogForFirstTime: Boolean = false,
    val visibleInstantCashOutSettingDialog: Boolean = false,

    val textCashOutActionButton: UiText = UiText.ResourceText(R.string.instant_cash_out),
    val textIbanButton: String = "",
    val textTotalCreditTextView: String = "0",
    val textCashableCreditAmountTextView: String = "0",
    val textCashOutErrorMessageTextView: UiText = UiText.LiteralText("ایسمع بالتسدید الآن"),

    val successMessage: UiText? = null,
    val infoMessage: UiText? = null,
    val errorMessage: UiText? = null,

    val animatingCashOutActionButton: Boolean = false,
    val animatingPositiveButtonLoading: Boolean = false,

    val colorCashableCreditAmountTextView: Int? = null,

    val colorCashableCreditCurrencyTextView: Int? = null,

    val cashOutType: Int = 2,
    val financialTexts: FinancialTexts = FinancialTexts()
)
