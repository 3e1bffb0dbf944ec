/*
 * Drives a top-up screen through three tabs: bank gateway payment, card code redemption and a USSD
 * dial. It keeps all screen data in one injected state holder. The screen sends events into that
 * holder, and every handler here answers by copying new values into the state. Network calls run
 * in interactorScope, and each one is wrapped by setLoading(true) and setLoading(false). Credit
 * comes from the repository stream subscribed in onAttach, so every refreshCredit call reaches the
 * screen through that subscription and never through a return value. The USSD path may pause on a
 * phone permission request, which is why the dialed code is kept in a field.
 */
package app.core

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import cab.snapp.driver.financial.units.financial.dehkhoda.FinancialDehkhodaKeys
import cab.snapp.driver.financial.units.topup.api.TopUpActions
import cab.snapp.driver.financial.units.topup.dehkhoda.TopUpTexts
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class TopUpPresenter : UnitPresenterBase<TopUpPresenter, TopUpRouter, TopUpView, TopUpDataProvider, TopUpTexts, FinancialDehkhodaKeys>() {

    @Inject
    lateinit var state: StateProducer<TopUpUiState, PaymentTabEvent>

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    lateinit var topUpActions: MutableSharedFlow<TopUpActions>

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<TopUpTexts, FinancialDehkhodaKeys>>

    override val savedInstanceTag: String
        get() = "TopUp_TAG"

    override val savedInstanceState: Bundle?
        get() = null

    /**
     * Read from the state, which onDehkhodaTextNotify fills. Until that call, the texts are
     * whatever the initial state holds.
     */
    val topUpTexts: TopUpTexts
        get() = state.value.topUpTexts

    /**
     * Tags the CALL_PHONE request, so onRequestPermissionsResult ignores results that belong to
     * other requests.
     */
    private val requestCode = 20001
    /**
     * Set in submitUssdCredit before the permission request, so the permission callback dials the
     * same code.
     */
    private var ussdCode = ""

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // The events arrive as a sealed PaymentTabEvent. Any event type not matched here is
        // dropped by the else branch. The handler must run in a suspending context, because
        // onCloseClicked suspends.
        state.collectEvents { event ->
            when (event) {
                is PaymentTabEvent.TabSelected -> onTabSelected(event.position)
                is PaymentTabEvent.SubmitClicked -> onSubmitButtonClicks(event.currentPosition, event.amount, event.bankId)
                // The screen sends no tab: the one it shows is the state's.
                is PaymentTabEvent.SubmitTopUpEvent -> onSubmitButtonClicks(state.value.selectedTabPosition, event.amount, event.selectedIpgIndex)
                PaymentTabEvent.CloseClicked -> onCloseClicked()
                PaymentTabEvent.BankAmountErrorDismissed -> handleDismissBankAmountError()
                PaymentTabEvent.CardAmountErrorDismissed -> handleDismissCardAmountError()
                PaymentTabEvent.UssdAmountErrorDismissed -> handleDismissUssdAmountError()
                PaymentTabEvent.ToastErrorShown -> toastErrorShown()
                PaymentTabEvent.ToastInfoShown -> toastInfoShown()
                PaymentTabEvent.ToastSuccessShown -> toastSuccessShown()
                else -> Unit
            }
        }
        // bindToLifecycle ends the subscription with this unit. Every later refreshCredit result
        // flows into the state through here.
        dataProvider.creditRepository.credit.compose(bindToLifecycle()).subscribe { credit ->
            state.update { copy(credit = credit) }
        }

        if (dataProvider.ussd?.isEnabled == true)
            state.update { copy(isUssdEnabled = true) }
        else
            state.update { copy(isUssdEnabled = false) }
    }

    // Back from the bank's payment page by the app's top-up link: the paid credit is read again.
    override fun onNewDeepLink(deepLink: DeepLink) {
        super.onNewDeepLink(deepLink)
        if (deepLink.path2?.value == "topup") requestCredit(true, 0.0)
    }

    @SuppressLint("CheckResult")
    override fun onActive() {
        super.onActive()
        // The credit refresh runs on its own coroutine. The loading flag only covers the provider
        // fetch.
        requestCredit(false, 0.0)
        setLoading(true)
        interactorScope.launch {
            showIpgProviders(dataProvider.fetchIpgProviders())
            setLoading(false)
        }
    }

    override fun onDetachPresenter() {
        super.onDetachPresenter()
        // Clears any spinner left by a request that was still running when the presenter detached.
        state.update { copy(isLoading = false) }
    }

    override fun onDehkhodaTextNotify(texts: TopUpTexts) {
        super.onDehkhodaTextNotify(texts)
        state.update { copy(topUpTexts = texts) }
    }

    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Loading was set to true when the permission was requested, so it is cleared whatever the
        // result.
        setLoading(false)
        // A cancelled request yields empty grantResults. Then nothing is dialed.
        if (requestCode == this.requestCode && grantResults != null && grantResults.isNotEmpty()) {
            // If granted, the code is dialed directly, and an intent that throws falls back to the
            // indirect dial. If denied, the code goes only to the indirect dial.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    router.callUssdDirect(ussdCode)
                } catch (exception: Exception) {
                    router.callUssdIndirect(ussdCode)
                }
            } else {
                router.callUssdIndirect(ussdCode)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun onSubmitButtonClicks(currentPosition: Int, amount: String?, bankId: Int) {
        // Tab 0 is the bank, 1 is card redemption and 2 is USSD. Any other position does nothing.
        when (currentPosition) {
            0 -> {
                try {
                    // A bankId of -1 means no bank was chosen. The method returns before the
                    // amount is read.
                    if (bankId == -1) {
                        setLoading(false)
                        state.update { copy(showBankNotSelectedError = true, showNationalIdNotEnteredError = false) }
                        return
                    }
                    state.update { copy(showBankNotSelectedError = false) }
                    if (!amount.isNullOrEmpty()) {
                        setLoading(true)
                        showBankAmountParseError(false)
                        // toLong throws for text such as "12a" or a number above Long range. The
                        // catch below then shows the parse error.
                        submitBankCredit(bankId, amount.toLong())
                        trackPaymentClicked(0, amount)
                    } else {
                        setLoading(false)
                        state.update { copy(showBankAmountNotEnteredError = true) }
                    }
                } catch (exception: Exception) {
                    setLoading(false)
                    showBankAmountParseError(true)
                }
            }

            1 -> {
                if (!amount.isNullOrEmpty()) {
                    setLoading(true)
                    state.update { copy(cardCodeError = null, showNationalIdNotEnteredError = false) }
                    interactorScope.launch {
                        // On this tab the entered string is sent as a card code and is not parsed
                        // as a number.
                        val result = dataProvider.submitSnappCard(amount)
                        setLoading(false)
                        when {
                            result.isSuccessful -> {
                                onBalyCardSuccessfulSubmission()
                                // Only a successful redemption triggers the after-payment credit
                                // refresh.
                                requestCredit(true, 0.0)
                            }
                            result.isInvalidCode -> showSnappCardPaymentInvalidCodeError()
                            result.isUnusable -> showSnappCardPaymentUnusableError()
                            else -> showSnappCardPaymentDefaultError()
                        }
                    }
                    // The tracking runs right after the launch, before the redemption result is
                    // known.
                    trackPaymentClicked(1, amount)
                } else {
                    setLoading(false)
                    state.update { copy(showBankNotSelectedError = false, showNationalIdNotEnteredError = true) }
                }
            }

            2 -> {
                try {
                    if (!amount.isNullOrEmpty()) {
                        setLoading(true)
                        showUssdAmountParseError(false)
                        submitUssdCredit(amount.toLong())
                    } else {
                        setLoading(false)
                        state.update { copy(showUssdAmountError = true) }
                    }
                } catch (exception: Exception) {
                    setLoading(false)
                    showUssdAmountParseError(true)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun submitBankCredit(bankId: Int, amount: Long) {
        // The amount is a Long and is compared with the Double limits. For example, "500" fails
        // the 1000 minimum and the message shows "1000". toInt drops the ".0" that the Double
        // would print.
        if (amount < MIN_BANK_ADD_CREDIT_AMOUNT) {
            setLoading(false)
            state.update { copy(minAmountErrorMessage = topUpTexts.bankTopUpMinAmountMessagePattern.orEmpty().replace("[-AMT-]", MIN_BANK_ADD_CREDIT_AMOUNT.toInt().toString())) }
        } else if (amount > MAX_BANK_ADD_CREDIT_AMOUNT) {
            setLoading(false)
            state.update { copy(minAmountErrorMessage = topUpTexts.bankTopUpMaxAmountMessagePattern.orEmpty().replace("[-AMT-]", MAX_BANK_ADD_CREDIT_AMOUNT.toInt().toString())) }
        } else {
            // Clears both limit flags before a new request, so old errors don't stay on screen
            // while it runs.
            state.update { copy(isBankMaximumLimitReached = false, minAmountErrorMessage = null) }
            interactorScope.launch {
                val result = dataProvider.requestBankPayment(amount, bankId)
                setLoading(false)
                when {
                    // A successful request opens the bank's payment page; the credit is read again on return.
                    result.isSuccessful -> router.showOnlinePaymentIPG(result.redirectUrl)
                    result.isMaximumLimitReached -> showBankPaymentMaximumLimitError(true)
                    // result.message comes from the payment result. showBankPaymentLimitError
                    // falls back to the default text when it is empty.
                    result.isLimited -> showBankPaymentLimitError(result.message)
                    else -> showPaymentDefaultError()
                }
            }
        }
    }

    private fun submitUssdCredit(amount: Long) {
        if (amount < MIN_USSD_ADD_CREDIT_AMOUNT) {
            setLoading(false)
            state.update { copy(minAmountErrorMessage = topUpTexts.ussdTopUpMinAmountMessagePattern.orEmpty().replace("[-AMT-]", MIN_USSD_ADD_CREDIT_AMOUNT.toInt().toString())) }
        } else if (amount > MAX_USSD_ADD_CREDIT_AMOUNT) {
            setLoading(false)
            // Above the USSD maximum, a fixed text is shown as a field error, with no pattern
            // substitution.
            state.update { copy(showUssdAmountError = true, ussdAmountError = topUpTexts.ussdTopUpMaxAmountMessage) }
        } else {
            state.update { copy(isUssdRequested = true, minAmountErrorMessage = null, showUssdAmountError = false) }
            // '#' has to be percent-encoded inside the dialed code
            val encodedHash = Uri.encode("#")
            // With no USSD config, nothing is dialed and the state only records the request.
            dataProvider.ussd?.let {
                // For a pattern such as "*1*[-AMT-]#" and the amount 5000, the code becomes
                // "*1*5000#" and then "*1*5000%23".
                ussdCode = it.pattern.orEmpty().replace("[-AMT-]", "$amount")
                ussdCode = Regex("#").replace(ussdCode, encodedHash)
                if (hasPermission(Manifest.permission.CALL_PHONE)) {
                    try {
                        router.callUssdDirect(ussdCode)
                    } catch (exception: Exception) {
                        router.callUssdIndirect(ussdCode)
                    }
                } else {
                    // Loading stays on while the permission dialog is open.
                    // onRequestPermissionsResult turns it off.
                    setLoading(true)
                    router.requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), requestCode)
                }
            }
        }
    }

    private fun showUssdAmountParseError(show: Boolean) {
        if (show) {
            // Sets the parse text both as the field error and as the general error.
            state.update { copy(ussdAmountError = topUpTexts.topUpPaymentAmountParsingError) }
            val topUpPaymentAmountParsingError = topUpTexts.topUpPaymentAmountParsingError
            state.update { copy(error = topUpPaymentAmountParsingError) }
        } else {
            state.update { copy(ussdAmountError = null) }
        }
    }

    private fun showBankAmountParseError(show: Boolean) {
        if (show) {
            state.update { copy(bankAmountError = topUpTexts.topUpPaymentAmountParsingError) }
            val topUpPaymentAmountParsingError = topUpTexts.topUpPaymentAmountParsingError
            state.update { copy(error = topUpPaymentAmountParsingError) }
        } else {
            state.update { copy(bankAmountError = null) }
        }
    }

    private fun trackPaymentClicked(tabPos: Int, amount: String?) {
        // Tab 0 maps to the first of the sorted tab items. Every other tab maps to the second.
        val selectedTab = topUpTexts.topUpTabItems?.toList()?.sorted()?.get(if (tabPos == 0) 0 else 1)?.toString().orEmpty()
        val data = mapOf(
                "SelectedTab" to selectedTab,
                "EnteredInfo" to amount
        )
        // A null amount is sent as an empty string.
        sendEvent(ClientEvent.Event("PaymentClicked", data.mapValues { it.value.orEmpty() }))
    }

    internal fun setLoading(view: Boolean) {
        state.update { copy(isLoading = view) }
    }

    /**
     * isAfterPayment is passed to the repository. The new credit comes back through the stream
     * from onAttach, not from this call.
     */
    internal fun requestCredit(isAfterPayment: Boolean, amount: Double) {
        interactorScope.launch {
            dataProvider.creditRepository.refreshCredit(isAfterPayment)
        }
    }

    private suspend fun onCloseClicked() {
        // Suspends until the shared flow accepts the close action.
        topUpActions.emit(TopUpActions.ACTION_CLOSE)
    }

    private fun onTabSelected(position: Int) {
        state.update { copy(selectedTabPosition = position) }
    }

    private fun handleDismissBankAmountError() {
        state.update { copy(showBankAmountNotEnteredError = false) }
    }

    private fun handleDismissCardAmountError() {
        state.update { copy(showNationalIdNotEnteredError = false) }
    }

    private fun handleDismissUssdAmountError() {
        state.update { copy(showUssdAmountError = false) }
    }

    internal fun onBalyCardSuccessfulSubmission() {
        // Marks the card as used and queues a success toast. The screen clears the toast through
        // ToastSuccessShown.
        state.update { copy(isCardSubmitted = true, successToast = topUpTexts.topUpPaymentSuccussAddCredit) }
    }

    internal fun showBankPaymentLimitError(message: String?) {
        // A message from the server takes the place of the default limit text.
        if (!message.isNullOrEmpty()) {
            state.update { copy(bankAmountError = message) }
            return
        }
        state.update { copy(bankAmountError = topUpTexts.topUpPaymentLimitError) }
    }

    internal fun showBankPaymentMaximumLimitError(isReached: Boolean) {
        if (isReached) {
            state.update { copy(isBankMaximumLimitReached = true, bankAmountError = topUpTexts.topUpPaymentMaximumLimitError) }
        } else {
            state.update { copy(isBankMaximumLimitReached = false) }
        }
    }

    internal fun showIpgProviders(providers: List<IpgProvider>) {
        // At most the first four providers, in the given order, are shown. A shorter list is kept
        // whole.
        val shownProviders = providers.take(4)
        state.update { copy(ipgProviders = shownProviders) }
    }

    internal fun showPaymentDefaultError() {
        state.update { copy(errorToast = topUpTexts.topUpPaymentDefaultError) }
    }

    internal fun showSnappCardPaymentDefaultError() {
        // The three card errors share cardCodeError, so the latest result replaces the earlier
        // one.
        state.update { copy(cardCodeError = topUpTexts.topUpSnappCardDefaultError) }
    }

    internal fun showSnappCardPaymentInvalidCodeError() {
        state.update { copy(cardCodeError = topUpTexts.topUpSnappCardInvalidCodeError) }
    }

    internal fun showSnappCardPaymentUnusableError() {
        state.update { copy(cardCodeError = topUpTexts.topUpSnappCardUnusableError) }
    }

    /**
     * Toasts are one-shot. The screen reports that a toast was shown, and clearing the field keeps
     * it from showing again on the next state emission.
     */
    private fun toastErrorShown() {
        state.update { copy(errorToast = null) }
    }

    private fun toastInfoShown() {
        state.update { copy(infoToast = null) }
    }

    private fun toastSuccessShown() {
        state.update { copy(successToast = null) }
    }

    /**
     * Declares again, as abstract, the base view members this screen's view provides.
     */
    interface TopUpView : BaseView {
        override val navigatorContainer: NavigatorContainer
        override val composeViewConstructor: ComposeViewConstructor
        override fun onAttach()
        override fun onDetach()
    }

    /**
     * The limits are Doubles, compared against Long amounts and printed through toInt.
     */
    companion object {
        const val MIN_BANK_ADD_CREDIT_AMOUNT = 1000.0
        const val MAX_BANK_ADD_CREDIT_AMOUNT = 400000.0
        const val MIN_USSD_ADD_CREDIT_AMOUNT = 250.0
        const val MAX_USSD_ADD_CREDIT_AMOUNT = 9999999.0
    }
}
