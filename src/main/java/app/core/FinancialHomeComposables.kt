/*
 * Composables and helpers for the financial home screen. Each one takes its labels from
 * financialTexts, takes only plain values and callbacks, and keeps no state of its own, so the
 * screen changes only when the caller passes new arguments. The credit row and the cash-out card
 * turn visibility flags and optional color ints into the texts, divider and cash-out block they
 * draw. The transaction row builds a signed, colored amount. The two cash-out dialogs wrap
 * ModalDialog and report the driver's choices back through their lambdas. The LazyPagingItems
 * extensions answer the list's loading, empty and last-index questions for the caller.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import cab.snapp.driver.financial.units.financial.dehkhoda.FinancialTexts
import cab.snapp.driver.models.dataAccessLayer.entities.Transaction

// The financial home's parts that FinancialScreen places: the app bar, the credit, the cash-out
// card, a transaction's row and the cash-out dialogs.

@Composable
fun getFinancialTexts(): FinancialTexts = financialTexts

/**
 * The icon is tinted white, and its content description comes from the same close label the
 * dialogs use for their close buttons.
 */
@Composable
fun FinancialCloseButtonComponent(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(Icons.Filled.Close, contentDescription = financialTexts.close, tint = Color.White)
    }
}

/** The driver's whole credit, and the way to add to it. */
@Composable
fun FinancialTotalCreditComponent(totalCreditLetters: String, financialTotalCreditVisibility: Boolean, navigateToChargeCredit: () -> Unit) {
    val texts = financialTexts
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Only the amount depends on the flag; the increase button is drawn in every case.
        if (financialTotalCreditVisibility) {
            // totalCreditLetters is shown as given, followed by a space and the currency word; no
            // number formatting happens here.
            Text(text = "$totalCreditLetters ${texts.rials}", color = Color.White, style = MaterialTheme.typography.h5)
        }
        VionaButton(onClick = navigateToChargeCredit) { Text(text = texts.increase) }
    }
}

/** The cashable part of the credit and the cash-out (instant or daily). */
@Composable
fun FinanceCardComponent(
    financialCashableCreditTextVisibility: Boolean,
    cashablePriceLetters: String,
    financialCashOutErrorMessage: UiText?,
    financialCashOutActionButtonText: UiText?,
    onCashOutMethodButtonClicked: () -> Unit,
    onInstantCashOutActionButtonClicked: () -> Unit,
    isFinancialCashOutActionButtonEnable: Boolean,
    isInstantCashOutSettingEnable: Boolean,
    isAnimatingFinancialCashOutActionButton: Boolean,
    financialCashableCreditTextTextColor: Int?,
    financialCashableTextCurrencyTextColor: Int?,
    financialCashOutSettingImageButtonVisibility: Boolean,
    financialCashOutErrorMessageVisibility: Boolean,
    financialCashOutActionButtonTextVisibility: Boolean,
    shouldDividerVisible: Boolean,
    financialInstantCashOutActionButtonVisible: Boolean,
) {
    val texts = financialTexts
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(MaterialTheme.colors.surface, RoundedCornerShape(8.dp))
            .padding(vertical = 8.dp),
    ) {
        Text(text = texts.cashableCredit, modifier = Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.caption)
        Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.Bottom) {
            // A null color int falls back to the theme's onSurface. A non-null one is read as an
            // ARGB int, such as the red that FinancialNegativeCashableCredit sets. The amount is
            // drawn even when its visibility flag is false; that flag hides only the currency
            // suffix.
            Text(
                text = cashablePriceLetters,
                color = financialCashableCreditTextTextColor?.let { Color(it) } ?: MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.h6,
            )
            if (financialCashableCreditTextVisibility) {
                Text(
                    text = " ${texts.rials}",
                    color = financialCashableTextCurrencyTextColor?.let { Color(it) } ?: MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.caption,
                )
            }
        }
        // The divider has its own flag, separate from the cash-out block's flags below.
        if (shouldDividerVisible) Divider(modifier = Modifier.padding(top = 8.dp))
        // The cash-out block is drawn when either the action button or the error message is
        // wanted. With both false, the card holds only the cashable credit.
        if (financialInstantCashOutActionButtonVisible || financialCashOutErrorMessageVisibility) {
            // The error shows only when its flag is set and a message exists. A null message
            // becomes an empty raw text, so the parameter never gets null. A null button text
            // falls back to the instant cash-out label.
            InstantCashOutComponent(
                showCashOutErrorMessage = financialCashOutErrorMessageVisibility && financialCashOutErrorMessage != null,
                textCashOutErrorMessageTextView = financialCashOutErrorMessage ?: UiText.Raw(""),
                showSettingButton = financialCashOutSettingImageButtonVisibility,
                onCashOutSettingClicked = onCashOutMethodButtonClicked,
                isInstantCashOutAvailable = isInstantCashOutSettingEnable,
                showActionButton = financialCashOutActionButtonTextVisibility,
                onInstantCashOutActionButtonClicked = onInstantCashOutActionButtonClicked,
                actionButtonEnabled = isFinancialCashOutActionButtonEnable,
                isActionButtonLoading = isAnimatingFinancialCashOutActionButton,
                textCashOutActionButton = financialCashOutActionButtonText ?: UiText.Raw(texts.instantCashOut),
            )
        }
    }
}

/** A row of the credit history; clickable only when [onItemClick] is given. */
@Composable
fun FinancialTransactionComponent(item: Transaction, onItemClick: ((Transaction) -> Unit)?) {
    // A null value counts as 0.0, which the row then shows with a plus sign in green.
    val value = item.value ?: 0.0
    // The clickable modifier is added only when a callback exists, so rows without one give no
    // click feedback. Padding comes after clickable, so the whole padded area takes the tap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onItemClick != null) Modifier.clickable { onItemClick(item) } else Modifier)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width the amount does not use, so the amount
        // keeps its full size at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = item.txt.orEmpty(), style = MaterialTheme.typography.body1)
            // createdAt is shown as it arrives, passed only through convertToArabicNumber; a null
            // date becomes an empty line.
            Text(text = item.createdAt.orEmpty().convertToArabicNumber(), style = MaterialTheme.typography.caption, color = AppTheme.extraColors.gray06)
        }
        // The sign is picked from the value, and the magnitude is formatted on its own. For
        // -1500.0 the text is "-", then the formatted 1500.0, then the currency word, in red. Zero
        // and positive values get "+" and green.
        Text(
            text = "${if (value < 0) "-" else "+"}${NumberFormatter.formatDouble(kotlin.math.abs(value)).convertToArabicNumber()} ${financialTexts.rials}",
            color = if (value < 0) AppTheme.extraColors.red else AppTheme.extraColors.green,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/** The cash-out method: instant (to the card) or daily; [positive] asks to change it. */
@Composable
fun FinancialInstantCashOutSettingDialog(
    isVisible: Boolean,
    cashOutType: Int,
    isLoading: Boolean,
    onDismiss: () -> Unit,
    onInstantSelected: (Int) -> Unit,
    onDailySelected: (Int) -> Unit,
    positive: () -> Unit,
    negative: () -> Unit,
) {
    val texts = financialTexts
    // The confirm button runs positive and the close button runs negative, while a dismiss request
    // runs onDismiss, so the caller can tell the three apart. isLoading is passed through to the
    // dialog.
    ModalDialog(
        isVisible = isVisible,
        title = texts.cashOutSettingModalTitle,
        onDismissRequest = onDismiss,
        confirmButtonText = texts.instantCashOutConfirm,
        onConfirm = positive,
        isLoading = isLoading,
        dismissButtonText = texts.close,
        onDismiss = negative,
    ) {
        // Any cashOutType other than INSTANT_CASH_OUT_TYPE selects the daily option, so exactly
        // one radio button is on.
        val instant = cashOutType == FinancialInteractor.INSTANT_CASH_OUT_TYPE
        // Each option reports its own type constant, not the current cashOutType, so the caller
        // learns which option was tapped.
        CashOutOption(texts.instantCashOut, instant) { onInstantSelected(FinancialInteractor.INSTANT_CASH_OUT_TYPE) }
        CashOutOption(texts.dailyCashOut, !instant) { onDailySelected(FinancialInteractor.DAILY_CASH_OUT_TYPE) }
    }
}

/**
 * The row's selectable and the radio button both call the same onClick, so a tap anywhere on the
 * row picks the option.
 */
@Composable
private fun CashOutOption(title: String, selected: Boolean, onClick: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().selectable(selected = selected, onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick)
        Text(text = title)
    }
}

/** Tells what an instant cash-out is, the first time the driver asks for one. */
@Composable
fun FinancialInstantCashOutDialog(isVisible: Boolean, onDismiss: () -> Unit, positive: () -> Unit, negative: () -> Unit) {
    val texts = financialTexts
    // Unlike the setting dialog, no options are drawn and no loading flag is passed; its buttons
    // use the instant cash-out confirm and cancel labels.
    ModalDialog(
        isVisible = isVisible,
        title = texts.instantCashOut,
        description = texts.instantCashOutDescription,
        onDismissRequest = onDismiss,
        confirmButtonText = texts.instantCashOutConfirm,
        onConfirm = positive,
        dismissButtonText = texts.instantCashOutCancel,
        onDismiss = negative,
    )
}

/** The shadow under the transactions' title. */
@Composable
fun BottomShadow(height: Dp) {
    // The gradient runs from black at 12% alpha at the top to fully transparent at the bottom of
    // the given height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.12f), Color.Transparent))),
    )
}

/** The text size of [size] dp. */
@Composable
fun getTextSp(size: Float): TextUnit = TextSizeHelper.getTextSp(size.dp)

/** [AutoResizeText] as the cash-out button calls it. */
@Composable
fun AutoResizeText(text: String, configuration: AutoResizeConfig, style: TextStyle) =
    AutoResizeText(text = text, fontSizeRange = FontSizeRange(configuration.minTextSp, configuration.maxTextSp), style = style)

/** The first page is loading and nothing is shown yet. */
fun <T : Any> LazyPagingItems<T>.hasInitialLoading(): Boolean = loadState.refresh is LoadState.Loading && itemCount == 0

/**
 * For an empty list this gives -1, so no valid item index ever equals it.
 */
fun <T : Any> LazyPagingItems<T>.lastIndex(): Int = itemCount - 1

/**
 * Emptiness is decided by PagingItemsHelper, not by itemCount here.
 */
fun <T : Any> LazyPagingItems<T>.isEmpty(): Boolean = PagingItemsHelper.isEmpty(this)
