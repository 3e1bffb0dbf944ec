/*
 * Lays out a stateless top-up screen: a dark full-screen column holding an optional header that
 * shows the amount and a close action. Below the header sits a sheet with rounded top corners,
 * which contains the tabbed payment-method content and a footer with the submit action. All state
 * arrives as parameters and every user action goes out through a callback. The caller therefore
 * owns the text values, focus requesters, selected tab and provider indexes, and the enabled and
 * loading flags.
 */
package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

/**
 * Each method (bank, Baly card, USSD) comes with its own text, change callback, focus requester,
 * input click and amount-error dismissal. Everything except amount, hideHeader, onCloseClick and
 * the submit inputs goes straight to MainContent.
 */
@Composable
fun TopUpScreen(
    tabItems: List<String>,
    selectedTabIndex: Int,
    amount: Double,
    isSubmitEnabled: Boolean,
    isSubmitLoading: Boolean,
    hideHeader: Boolean,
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
    onCloseClick: () -> Unit,
    onSubmitClick: () -> Unit,
    balyCardMethodInputClick: () -> Unit,
    bankMethodInputClick: () -> Unit,
    ussdMethodInputClick: () -> Unit,
    ipgProviderClick: (Int) -> Unit,
    dismissBankAmountError: () -> Unit,
    dismissUssdAmountError: () -> Unit,
    dismissCardAmountError: () -> Unit
) {
    // The outer column paints the deep dark blue background, which shows above the sheet and
    // behind its rounded top corners.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.extraColors.blueDeepDark),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Hiding the header animates it out, and the sheet below grows into the freed height
        // because it fills whatever space the column has left.
        AnimatedVisibility(visible = !hideHeader) {
            TopUpHeaderContent(amount = amount, onCloseClick = onCloseClick)
        }
        // Only the top corners are rounded, using the shared large dialog radius. The clip comes
        // before the background so that the theme background color follows the rounded shape.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(
                    RoundedCornerShape(
                        topStart = dimensionResource(cab.snapp.driver.common.R.dimen.dialog_base_corner_radius_large),
                        topEnd = dimensionResource(cab.snapp.driver.common.R.dimen.dialog_base_corner_radius_large),
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                .background(MaterialTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Weight 1 gives the main content all the height left once the footer is measured,
            // which keeps the footer pinned to the bottom of the sheet.
            MainContent(
                modifier = Modifier.weight(1f),
                tabItems = tabItems,
                selectedTabIndex = selectedTabIndex,
                textBankMethod = textBankMethod,
                onValueChangeBankMethod = onValueChangeBankMethod,
                textBalyCardMethod = textBalyCardMethod,
                onValueChangedBalyCardMethod = onValueChangedBalyCardMethod,
                textUssdMethod = textUssdMethod,
                onValueChangeUssdMethod = onValueChangeUssdMethod,
                textAmount = textAmount,
                textCardNumber = textCardNumber,
                textShebaNumber = textShebaNumber,
                balyCardMethodFocusRequester = balyCardMethodFocusRequester,
                bankMethodFocusRequester = bankMethodFocusRequester,
                ussdMethodFocusRequester = ussdMethodFocusRequester,
                ipgProviders = ipgProviders,
                selectedIpgProviderIndex = selectedIpgProviderIndex,
                onTabClick = onTabClick,
                balyCardMethodInputClick = balyCardMethodInputClick,
                bankMethodInputClick = bankMethodInputClick,
                ussdMethodInputClick = ussdMethodInputClick,
                ipgProviderClick = ipgProviderClick,
                dismissBankAmountError = dismissBankAmountError,
                dismissUssdAmountError = dismissUssdAmountError,
                dismissCardAmountError = dismissCardAmountError
            )
            // The footer receives the selected tab index as well as the enabled and loading flags,
            // so its submit control can depend on the active tab and the request state.
            TopUpFooter(selectedTabIndex, isSubmitEnabled, isSubmitLoading, onSubmitClick)
        }
    }
}
