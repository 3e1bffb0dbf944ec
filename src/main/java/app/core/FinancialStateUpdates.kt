/*
 * Each value here is a pure function from one FinancialUiState to the next. It is built with copy,
 * so fields it does not name keep their values, and the caller applies the functions in the order
 * its steps happen. The ones that take arguments capture their data when the step is built. Error,
 * info and success messages are set by one update and cleared by a matching Shown update once the
 * screen has shown them, so each message appears once.
 */
package app.core

import cab.snapp.driver.financial.R
import cab.snapp.driver.financial.units.financial.dehkhoda.FinancialTexts
import cab.snapp.driver.models.dataAccessLayer.entities.Transaction

// The financial home's state changes, one for each step of FinancialInteractor. The steps that
// only mark a moment (for analytics and the logs) leave the state as it is.

private typealias FinancialUpdate = (FinancialUiState) -> FinancialUiState

private val unchanged: FinancialUpdate = { it }

/** Red of the credit amount and currency while the cashable credit is negative. */
private const val NEGATIVE_CREDIT_COLOR = 0xFFD93025.toInt()

/**
 * All eight names share the one unchanged function, so comparing two of them by reference cannot
 * tell the steps apart.
 */
val FinancialAddCreditClicked: FinancialUpdate = unchanged
val FinancialBackPressed: FinancialUpdate = unchanged
val FinancialCollectedInteractionCheckCardAutocashout: FinancialUpdate = unchanged
val FinancialDeeplinkBankinfoReceived: FinancialUpdate = unchanged
val FinancialDeeplinkDebitcardReceived: FinancialUpdate = unchanged
val FinancialDeeplinkTopupReceived: FinancialUpdate = unchanged
val FinancialIbanSelected: FinancialUpdate = unchanged
val FinancialSecondaryAddCardClicked: FinancialUpdate = unchanged
/**
 * It only enables the setting; the setting button's visibility is left as it was.
 */
val FinancialCashoutTypeRefreshed: FinancialUpdate = { it.copy(enableInstantCashOutSetting = true) }

val FinancialCashOutDialogDismissed: FinancialUpdate = { it.copy(visibleInstantCashOutDialogForFirstTime = false) }
val FinancialInstantCashoutFirstClick: FinancialUpdate = { it.copy(visibleInstantCashOutDialogForFirstTime = true) }
val FinancialCashOutSettingClicked: FinancialUpdate = { it.copy(visibleInstantCashOutSettingDialog = true) }
/**
 * This update and FinancialShowInstantCashoutSettingDialog give the same result: the setting
 * dialog closes and its loading stops.
 */
val FinancialCashOutSettingDialogDismissed: FinancialUpdate =
    { it.copy(visibleInstantCashOutSettingDialog = false, animatingPositiveButtonLoading = false) }
val FinancialShowInstantCashoutSettingDialog: FinancialUpdate =
    { it.copy(visibleInstantCashOutSettingDialog = false, animatingPositiveButtonLoading = false) }

/**
 * A failed change stops the dialog's loading and raises the error, but it leaves the setting
 * dialog open.
 */
fun FinancialChangeCashOutMethodFailed(errorText: UiText): FinancialUpdate =
    { it.copy(errorMessage = errorText, animatingPositiveButtonLoading = false) }

val FinancialCashoutEligible: FinancialUpdate = {
    it.copy(visibleInstantCashOut = true, visibleCashOutActionButton = true, enableCashOutActionButton = true, visibleNoDebitCardView = false)
}
/**
 * With no debit card, the action button is disabled but stays visible, and the no-card view shows.
 */
val FinancialCashoutNotEligibleNoDebitCard: FinancialUpdate = { it.copy(visibleNoDebitCardView = true, enableCashOutActionButton = false) }
val FinancialCashoutRequested: FinancialUpdate = { it.copy(animatingCashOutActionButton = true) }
val FinancialTopupTriggered: FinancialUpdate = { it.copy(animatingCashOutActionButton = false) }
val FinancialCleanErrorMessage: FinancialUpdate = { it.copy(errorMessage = null, visibleCashOutErrorMessageTextView = false) }

/**
 * A null message hides the error text but keeps the previous text. A non-null one replaces the
 * text and shows it. For example, null after "x" gives visible false with the text still "x".
 */
fun FinancialInstantCashoutError(message: String?): FinancialUpdate = { state ->
    state.copy(
        animatingCashOutActionButton = false,
        visibleCashOutErrorMessageTextView = message != null,
        textCashOutErrorMessageTextView = message?.let { UiText.Raw(it) } ?: state.textCashOutErrorMessageTextView,
    )
}

/**
 * The success text is a string resource, so it resolves when the screen shows it.
 */
val FinancialStateInstantCashoutRequestSuccess: FinancialUpdate =
    { it.copy(animatingCashOutActionButton = false, successMessage = UiText.Resource(R.string.instant_cash_out_success)) }

/**
 * These three updates each clear the selected transaction in the same way.
 */
val FinancialConfirmTransactionDialogDismissed: FinancialUpdate = { it.copy(transaction = null) }
val FinancialTransactionDialogPositiveClicked: FinancialUpdate = { it.copy(transaction = null) }
val FinancialOpenTransactionSupport: FinancialUpdate = { it.copy(transaction = null) }

val FinancialErrorMessageShown: FinancialUpdate = { it.copy(errorMessage = null) }
val FinancialInfoMessageShown: FinancialUpdate = { it.copy(infoMessage = null) }
val FinancialSuccessMessageShown: FinancialUpdate = { it.copy(successMessage = null) }

/**
 * A null message clears any pending error instead of keeping it.
 */
fun FinancialOnError(message: String?): FinancialUpdate = { it.copy(errorMessage = message?.let { text -> UiText.Raw(text) }) }

fun FinancialUpdateShowableActionState(message: String): FinancialUpdate = { it.copy(infoMessage = UiText.Raw(message)) }

/**
 * The view flag is the inverse of the input: true hides the no-card view.
 */
fun FinancialHasDebitCard(hasDebitCard: Boolean): FinancialUpdate = { it.copy(visibleNoDebitCardView = !hasDebitCard) }

/** The profile is read: the credit shows, and the bank accounts button with it. */
val FinancialOnProfileDataReady: FinancialUpdate = {
    it.copy(
        visibleTotalCreditTextView = true,
        visibleCashableCreditCurrencyTextView = true,
        visibleDivider = true,
        visibleIbanButton = true,
        bankAccountFeatureEnabled = true,
    )
}

fun FinancialUpdateTotalCredit(text: String): FinancialUpdate = { it.copy(textTotalCreditTextView = text) }

/**
 * Both colors reset to null, so any earlier red goes away. FinancialNegativeCashableCredit must be
 * applied after this update for the red to stay.
 */
fun FinancialUpdateCashableCredit(text: String): FinancialUpdate =
    { it.copy(textCashableCreditAmountTextView = text, colorCashableCreditAmountTextView = null, colorCashableCreditCurrencyTextView = null) }

val FinancialNegativeCashableCredit: FinancialUpdate =
    { it.copy(colorCashableCreditAmountTextView = NEGATIVE_CREDIT_COLOR, colorCashableCreditCurrencyTextView = NEGATIVE_CREDIT_COLOR) }

val FinancialVisibleCashoutSettingImageButton: FinancialUpdate = { it.copy(visibleCashOutSettingImageButton = true) }

/**
 * One flag drives both the button's visibility and whether the setting is enabled.
 */
fun FinancialUpdateCashoutSettingButton(isImageButtonVisible: Boolean): FinancialUpdate =
    { it.copy(visibleCashOutSettingImageButton = isImageButtonVisible, enableInstantCashOutSetting = isImageButtonVisible) }

fun FinancialUpdateShowShimmer(loading: Boolean): FinancialUpdate = { it.copy(loading = loading) }

fun FinancialTransactionOnRequestFailed(throwable: Throwable): FinancialUpdate = { it.copy(error = throwable) }

val FinancialTransactionListEmpty: FinancialUpdate = { it.copy(endReachedList = true) }

/** A page of transactions arrived: the first replaces the list, later ones are added to it. */
fun FinancialScrollToTop(list: List<Transaction>, page: Int): FinancialUpdate =
    { it.copy(transactions = if (page == 1) list else it.transactions + list, page = page, error = null) }

/**
 * The IBAN button's text is also set from the new texts, so its label follows every texts change.
 */
fun FinancialTextsInitialized(texts: FinancialTexts): FinancialUpdate =
    { it.copy(financialTexts = texts, textIbanButton = texts.setIban) }
