/*
 * Renders a Compose top-up screen with three payment-method tabs (bank, Baly card, USSD), an
 * optional payment-provider picker and info, success and error snackbars. Screen data comes from
 * the presenter handler's UI state flow. The typed amounts, the chosen provider and the error flag
 * are kept in local Compose state. Each user action is sent back to the presenter as a
 * PaymentTabEvent. On submit, the text of the field for the current tab is sent together with the
 * provider list and the selected provider value.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Acts as the view side of TopUpPresenter and also builds its own Compose content, so it is
 * navigated through navigatorContainer.
 */
class TopUpView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<TopUpUiState, PaymentTabEvent>,
) : TopUpPresenter.TopUpView, ComposeViewConstructor {
    /**
     * Returns the instance itself, because the class implements ComposeViewConstructor directly.
     */
    override val composeViewConstructor: ComposeViewConstructor
        get() = this

    override fun onAttach() {}
    override fun onDetach() {}

    @Composable
    override fun View() {
        // Held as a State object rather than a delegated value, so the remembered lambdas below
        // read uiState.value at call time instead of a stale snapshot. Collection is tied to the
        // lifecycle, so it stops while the host is below STARTED.
        val uiState = presenterHandler.uiState.collectAsStateWithLifecycle()
        val keyboardClosed by isKeyboardClosed()
        val keyboardController = LocalSoftwareKeyboardController.current
        val bankNumberFocusRequester = remember { FocusRequester() }
        val balyNumberFocusRequester = remember { FocusRequester() }
        val ussdNumberFocusRequester = remember { FocusRequester() }
        // These are plain remember values, not rememberSaveable, so typed amounts are lost on
        // configuration change.
        var bankNumber by remember { mutableStateOf("") }
        var balyNumber by remember { mutableStateOf("") }
        var ussdNumber by remember { mutableStateOf("") }
        var isError by remember { mutableStateOf(false) }
        // Keyed on presenterHandler, so a new handler resets the selection to UNSELECTED_IPG.
        var selectedIpgIndex by remember(presenterHandler) {
            mutableStateOf(UNSELECTED_IPG)
        }
        // Switching tabs clears all three inputs and the error flag, so returning to a tab always
        // shows an empty field.
        val onSelectItemTab = remember(presenterHandler) {
            { tabPosition: Int ->
                presenterHandler.emitEvent(PaymentTabEvent.TopUpTapEvent(tabPosition))
                bankNumber = ""
                isError = false
                balyNumber = ""
                ussdNumber = ""
            }
        }
        // The lambda is remembered once per handler but still sees current input, because the
        // delegated vars are read through their MutableState. A tabPosition outside 0..2 emits
        // nothing.
        val onClickSubmitButton = remember(presenterHandler) {
            {
                uiState.value.run {
                    when (tabPosition) {
                        TOP_UP_TAB_BANK_METHOD_POSITION -> {
                            presenterHandler.emitEvent(
                                PaymentTabEvent.SubmitTopUpEvent(
                                    bankNumber,
                                    ipgProviders,
                                    selectedIpgIndex
                                )
                            )
                        }

                        TOP_UP_TAB_BALY_CARD_METHOD_POSITION -> {
                            presenterHandler.emitEvent(
                                PaymentTabEvent.SubmitTopUpEvent(
                                    balyNumber,
                                    ipgProviders,
                                    selectedIpgIndex
                                )
                            )
                        }

                        TOP_UP_TAB_USSD_METHOD_POSITION -> {
                            presenterHandler.emitEvent(
                                PaymentTabEvent.SubmitTopUpEvent(
                                    ussdNumber,
                                    ipgProviders,
                                    selectedIpgIndex
                                )
                            )
                        }
                    }
                }
            }
        }
        // These lambdas are not keyed, since each FocusRequester is remembered for the whole
        // composition.
        val focusBankField = remember {
            { bankNumberFocusRequester.requestFocus() }
        }
        val focusBalyField = remember {
            { balyNumberFocusRequester.requestFocus() }
        }
        val focusUSSDField = remember {
            { ussdNumberFocusRequester.requestFocus() }
        }
        // This lambda is not remembered, so a new one is created on every recomposition. The
        // stored index flows into the next SubmitTopUpEvent.
        val updateSelectedIpg = { index: Int -> selectedIpgIndex = index }
        val onClickHelp = remember(presenterHandler) {
            { presenterHandler.emitEvent(PaymentTabEvent.OnClickHelpEvent) }
        }
        val onSourceClick = remember(presenterHandler) {
            { presenterHandler.emitEvent(PaymentTabEvent.OnSourceClickEvent) }
        }
        val onReportClick = remember(presenterHandler) {
            { presenterHandler.emitEvent(PaymentTabEvent.OnReportEvent) }
        }
        val onRetryClick = remember(presenterHandler) {
            { presenterHandler.emitEvent(PaymentTabEvent.OnRetryEvent) }
        }
        // Preselect the provider when exactly one is enabled
        LaunchedEffect(uiState.value.ipgProviders) {
            // Runs again only when the provider list changes. It stores the enabled item's
            // provider value, not its list position. For example, [A disabled, B enabled with
            // provider 3] gives selectedIpgIndex = 3. With zero or two or more enabled items, the
            // current selection is left unchanged.
            if (
                uiState.value.ipgProviders.filter { it.isEnabled }
                    .size == 1
            ) {
                selectedIpgIndex = uiState.value.ipgProviders.first { it.isEnabled }.provider
            }
        }
        // Keyed on the flag, so the keyboard is hidden once when it becomes true, not on every
        // recomposition.
        LaunchedEffect(uiState.value.hideKeyboard) {
            if (uiState.value.hideKeyboard) {
                keyboardController?.hide()
            }
        }
        // Tab labels switch to the list that includes USSD only when the state enables that tab.
        // The tab order must match the position constants.
        TextContainer(uiState.value.topUpTexts) {
            val state = uiState.value
            TopUpScreen(
                topUpTabItems =
                    if (state.isUssdTabEnabled) {
                        topUpTexts.topUpTabItemsIncludingUssd
                    } else {
                        topUpTexts.topUpTabItems
                    },
                bottomBarTabSelectedItem = state.tabPosition,
                creditAmount = state.creditAmount,
                loadingSubmitTopUpButton = state.loadingSubmitButton,
                isError = isError,
                isBottomBarVisible = keyboardClosed,
                bankNumber = bankNumber,
                onBankNumberChanged = remember {
                    { text: String ->
                        if (text.length <= TOP_UP_TAB_BANK_MAX_NUMBER_LENGTH) {
                            // Input longer than the limit is dropped whole. Typing an eighth digit
                            // after "1234567" leaves the field at "1234567". Accepted input also
                            // tells the presenter to dismiss its bank amount error.
                            bankNumber = text
                            isError = false
                            presenterHandler.emitEvent(PaymentTabEvent.BankAmountErrorDismissed)
                        }
                    }
                },
                balyNumber = balyNumber,
                onBalyNumberChanged = remember {
                    { text: String ->
                        if (text.length <= TOP_UP_TAB_BANK_MAX_NUMBER_LENGTH) {
                            // The Baly field uses the bank length limit of 7 characters.
                            balyNumber = text
                            isError = false
                            presenterHandler.emitEvent(PaymentTabEvent.CardAmountErrorDismissed)
                        }
                    }
                },
                ussdNumber = ussdNumber,
                onUSSDNumberChanged = remember {
                    { text: String ->
                        if (text.length <= TOP_UP_TAB_USSD_MAX_NUMBER_LENGTH) {
                            // Accepted USSD input clears the local error flag and the presenter's
                            // USSD amount error.
                            ussdNumber = text
                            isError = false
                            presenterHandler.emitEvent(PaymentTabEvent.UssdAmountErrorDismissed)
                        }
                    }
                },
                errorBankMethodAmount = state.errorBankMethodAmount,
                errorBalyMethodAmount = state.errorBalyMethodAmount,
                errorUSSDMethodAmount = state.errorUSSDMethodAmount,
                bankNumberFocusRequester = bankNumberFocusRequester,
                balyNumberFocusRequester = balyNumberFocusRequester,
                ussdNumberFocusRequester = ussdNumberFocusRequester,
                ipgProviders = state.ipgProviders,
                selectedIpgItemIndex = selectedIpgIndex,
                onSelectItemBottomBar = onSelectItemTab,
                onSubmitTopUpButtonClick = onClickSubmitButton,
                onFocusOnUSSDField = focusUSSDField,
                onFocusOnBankField = focusBankField,
                onFocusOnBalyField = focusBalyField,
                onClickHelp = onClickHelp,
                onClickIpg = updateSelectedIpg,
                onSourceClick = onSourceClick,
                onReportClick = onReportClick,
                onRetryClick = onRetryClick,
                onCloseClick = { presenterHandler.emitEvent(PaymentTabEvent.CloseClicked) },
            )
            // Snackbars are drawn after the screen, so they appear above it. A null text draws
            // nothing.
            showToastInfo(uiState.value.toastInfo)
            showToastSuccess(uiState.value.toastSuccess)
            showToastError(uiState.value.toastError)
        }
    }

    /**
     * Uses the holder style. Its action asks the presenter to clear toastError, which removes the
     * snackbar on the next state emission.
     */
    @Composable
    fun showToastError(textToast: String?) {
        if (textToast != null)
            SnackbarInApp(
                message = textToast,
                showWithAnimation = true,
                snackbarStyleSpec = SnackbarDefaults.SnackbarDefaultsHolder,
                onActionPerform = { presenterHandler.emitEvent(PaymentTabEvent.HideToastError) }
            )
    }

    /**
     * Same pattern as the error snackbar, but with the default style spec, and it clears
     * toastInfo.
     */
    @Composable
    fun showToastInfo(textToast: String?) {
        if (textToast != null)
            SnackbarInApp(
                message = textToast,
                showWithAnimation = true,
                snackbarStyleSpec = SnackbarDefaults.SnackbarStyleSpec,
                onActionPerform = { presenterHandler.emitEvent(PaymentTabEvent.HideToastInfo) }
            )
    }

    /**
     * Uses the success style and clears toastSuccess through its action.
     */
    @Composable
    fun showToastSuccess(textToast: String?) {
        if (textToast != null)
            SnackbarInApp(
                message = textToast,
                showWithAnimation = true,
                snackbarStyleSpec = SnackbarDefaults.SnackbarSuccessStyle,
                onActionPerform = { presenterHandler.emitEvent(PaymentTabEvent.HideToastSuccess) }
            )
    }

    companion object {
        /**
         * Tab positions that tabPosition is compared against in the submit lambda.
         */
        const val TOP_UP_TAB_BANK_METHOD_POSITION = 0
        const val TOP_UP_TAB_BALY_CARD_METHOD_POSITION = 1
        const val TOP_UP_TAB_USSD_METHOD_POSITION = 2
        /**
         * Marks that no provider is chosen. It stays until the user picks a provider or exactly
         * one provider is enabled.
         */
        const val UNSELECTED_IPG = -1
        /**
         * Upper bounds on input length, checked before any amount is stored.
         */
        const val TOP_UP_TAB_BANK_MAX_NUMBER_LENGTH = 7
        const val TOP_UP_TAB_USSD_MAX_NUMBER_LENGTH = 7
    }
}
