/*
 * Compose parts of the top-up screen, all reading their texts through getTopUpTexts; the JvmName
 * makes Java see them as TopUpHeaderKt. TopUpHeaderContent shows the formatted credit with the
 * rials label and a close button. MainContent draws the tab row and then one field chosen by the
 * selected index: the bank amount with the gateway radio rows, the voucher code or the USSD
 * amount, each through the private TopUpField. TopUpFooter draws the submit button, and the
 * TopUpScreen here adapts the view's arguments and forwards them to the TopUpScreen that takes
 * tabItems.
 */
@file:JvmName("TopUpHeaderKt")

package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import cab.snapp.driver.financial.units.topup.dehkhoda.TopUpTexts

// The top-up screen's parts that TopUpScreen places: the header with the credit, the tabs with
// their fields and the bank gateways, the submit button.

/** The driver's credit over the sheet, and the way out. */
@Composable
fun TopUpHeaderContent(amount: Double, onCloseClick: () -> Unit) {
    val texts = getTopUpTexts()
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        IconButton(onClick = onCloseClick) {
            // A null content description leaves the close icon without a spoken label.
            Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
        }
        Text(text = texts.yourCredit, color = Color.White, style = MaterialTheme.typography.body2)
        // Formatting runs before the digit conversion, so convertToArabicNumber works on the
        // already formatted text.
        Text(
            text = "${NumberFormatter.formatDouble(amount).convertToArabicNumber()} ${texts.rials}",
            color = Color.White,
            style = MaterialTheme.typography.h5,
        )
    }
}

/** The tabs (bank gateway, voucher, USSD when on) and the selected tab's field. */
@Composable
fun MainContent(
    modifier: Modifier,
    tabItems: List<String>,
    selectedTabIndex: Int,
    textBankMethod: String,
    onValueChangeBankMethod: (String) -> Unit,
    textBalyCardMethod: String,
    onValueChangedBalyCardMethod: (String) -> Unit,
    textUssdMethod: String,
    onValueChangeUssdMethod: (String) -> Unit,
    textAmount: String?,
    textCardNumber: String?,
    textShebaNumber: String?,
    balyCardMethodFocusRequester: FocusRequester,
    bankMethodFocusRequester: FocusRequester,
    ussdMethodFocusRequester: FocusRequester,
    ipgProviders: List<IpgProvider>,
    selectedIpgProviderIndex: Int,
    onTabClick: (Int) -> Unit,
    balyCardMethodInputClick: () -> Unit,
    bankMethodInputClick: () -> Unit,
    ussdMethodInputClick: () -> Unit,
    ipgProviderClick: (Int) -> Unit,
    dismissBankAmountError: () -> Unit,
    dismissUssdAmountError: () -> Unit,
    dismissCardAmountError: () -> Unit,
) {
    val texts = getTopUpTexts()
    Column(modifier = modifier.fillMaxWidth()) {
        // The guard is needed because with an empty list lastIndex is -1 and coerceIn(0, -1) would
        // throw, so no tab row is drawn at all.
        if (tabItems.isNotEmpty()) {
            // Only the highlight is clamped. With three tabs and selectedTabIndex 5, the row marks
            // tab 2 but no Tab gets selected = true, since each compares with the raw 5, and the
            // when below shows the USSD field.
            TabRow(selectedTabIndex = selectedTabIndex.coerceIn(0, tabItems.lastIndex)) {
                tabItems.forEachIndexed { index, title ->
                    Tab(selected = index == selectedTabIndex, onClick = { onTabClick(index) }, text = { Text(title) })
                }
            }
        }
        // The field follows the raw index, not the tab titles: 0 is the bank amount, 1 the voucher
        // code, and any other value, negatives too, the USSD amount.
        when (selectedTabIndex) {
            0 -> {
                TopUpField(textBankMethod, onValueChangeBankMethod, texts.topUpBankMethodInputHint, textAmount, KeyboardType.Number, bankMethodFocusRequester, bankMethodInputClick)
                // none is true for an empty list too, so with no gateways at all the unavailable
                // text shows.
                if (ipgProviders.none { it.isEnabled }) {
                    Text(text = texts.paymentIpgUnavailable, modifier = Modifier.padding(16.dp))
                }
                // Disabled gateways are still listed, with their row and radio button not
                // clickable.
                ipgProviders.forEach { provider ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(enabled = provider.isEnabled) { ipgProviderClick(provider.provider) }
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(
                            selected = provider.provider == selectedIpgProviderIndex,
                            enabled = provider.isEnabled,
                            onClick = { ipgProviderClick(provider.provider) },
                        )
                        Text(text = provider.title)
                    }
                }
            }
            // The voucher code takes a text keyboard, and its error text comes in as
            // textCardNumber.
            1 -> TopUpField(textBalyCardMethod, onValueChangedBalyCardMethod, texts.topUpSnappCardMethodInputHint, textCardNumber, KeyboardType.Text, balyCardMethodFocusRequester, balyCardMethodInputClick)
            else -> TopUpField(textUssdMethod, onValueChangeUssdMethod, texts.topUpUusdMethodInputHint, textShebaNumber, KeyboardType.Number, ussdMethodFocusRequester, ussdMethodInputClick)
        }
    }
}

/**
 * One input with its label: a non-null error marks the field as in error and shows that text in
 * the error colour below it; null shows neither.
 */
@Composable
private fun TopUpField(
    value: String,
    onValueChange: (String) -> Unit,
    hint: String,
    error: String?,
    keyboardType: KeyboardType,
    focusRequester: FocusRequester,
    onClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // The focus requester lets the caller move focus into this field, and the click handler
        // reports taps on it.
        TextField(
            value = value,
            onValueChange = onValueChange,
            label = { Text(hint) },
            isError = error != null,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).clickable(onClick = onClick),
        )
        error?.let { Text(text = it, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption) }
    }
}

/** The submit button of the selected tab. */
@Composable
fun TopUpFooter(selectedTabIndex: Int, isSubmitEnabled: Boolean, isSubmitLoading: Boolean, onSubmitClick: () -> Unit) {
    val texts = getTopUpTexts()
    VionaButton(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        enabled = isSubmitEnabled,
        isLoading = isSubmitLoading,
        onClick = onSubmitClick,
    ) {
        // Only the voucher tab (1) has its own submit label; bank, USSD and any other index use
        // the bank one.
        Text(text = if (selectedTabIndex == 1) texts.topUpSnappCardMethodSubmitText else texts.topUpBankMethodSubmitText)
    }
}

/** [TopUpScreen] as the top-up view calls it, with the names it gives the values. */
@Composable
fun TopUpScreen(
    topUpTabItems: List<String>,
    bottomBarTabSelectedItem: Int,
    creditAmount: Double,
    loadingSubmitTopUpButton: Boolean,
    isError: Boolean,
    isBottomBarVisible: Boolean,
    bankNumber: String,
    onBankNumberChanged: (String) -> Unit,
    balyNumber: String,
    onBalyNumberChanged: (String) -> Unit,
    ussdNumber: String,
    onUSSDNumberChanged: (String) -> Unit,
    errorBankMethodAmount: String?,
    errorBalyMethodAmount: String?,
    errorUSSDMethodAmount: String?,
    bankNumberFocusRequester: FocusRequester,
    balyNumberFocusRequester: FocusRequester,
    ussdNumberFocusRequester: FocusRequester,
    ipgProviders: List<IpgProvider>,
    selectedIpgItemIndex: Int,
    onSelectItemBottomBar: (Int) -> Unit,
    onSubmitTopUpButtonClick: () -> Unit,
    onFocusOnUSSDField: () -> Unit,
    onFocusOnBankField: () -> Unit,
    onFocusOnBalyField: () -> Unit,
    onClickHelp: () -> Unit,
    onClickIpg: (Int) -> Unit,
    onSourceClick: () -> Unit,
    onReportClick: () -> Unit,
    onRetryClick: () -> Unit,
    onCloseClick: () -> Unit = {},
) {
    // Mappings to keep in mind: submit is enabled only when isError is false, and the header hides
    // when isBottomBarVisible is false. The three error strings go into the textAmount,
    // textCardNumber and textShebaNumber parameters, and the three dismiss callbacks are no-ops.
    TopUpScreen(
        tabItems = topUpTabItems,
        selectedTabIndex = bottomBarTabSelectedItem,
        amount = creditAmount,
        isSubmitEnabled = !isError,
        isSubmitLoading = loadingSubmitTopUpButton,
        hideHeader = !isBottomBarVisible,
        textBankMethod = bankNumber,
        onValueChangeBankMethod = onBankNumberChanged,
        textBalyCardMethod = balyNumber,
        onValueChangedBalyCardMethod = onBalyNumberChanged,
        textUssdMethod = ussdNumber,
        onValueChangeUssdMethod = onUSSDNumberChanged,
        textAmount = errorBankMethodAmount,
        textCardNumber = errorBalyMethodAmount,
        textShebaNumber = errorUSSDMethodAmount,
        balyCardMethodFocusRequester = balyNumberFocusRequester,
        bankMethodFocusRequester = bankNumberFocusRequester,
        ussdMethodFocusRequester = ussdNumberFocusRequester,
        ipgProviders = ipgProviders,
        selectedIpgProviderIndex = selectedIpgItemIndex,
        onTabClick = onSelectItemBottomBar,
        onCloseClick = onCloseClick,
        onSubmitClick = onSubmitTopUpButtonClick,
        balyCardMethodInputClick = onFocusOnBalyField,
        bankMethodInputClick = onFocusOnBankField,
        ussdMethodInputClick = onFocusOnUSSDField,
        ipgProviderClick = onClickIpg,
        dismissBankAmountError = {},
        dismissUssdAmountError = {},
        dismissCardAmountError = {},
    )
}

/** The top-up texts of the enclosing TextContainer. */
val LocalTopUpTexts get() = LocalDehkhodaTexts

/**
 * A getter, so each read during composition asks getTopUpTexts again; it can only be read from a
 * composable.
 */
val topUpTexts: TopUpTexts
    @Composable get() = getTopUpTexts()
