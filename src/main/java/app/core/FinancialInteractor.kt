/*
 * Runs a financial screen: actions from the state producer's event stream and from the top-up and
 * deep-link inputs go to handlers that call the data provider, open other units through the
 * router, and push reducer updates into `state`. On attach it starts concurrent loaders for
 * profile and credit, debit-card status and changes, bank-account interactions and instant
 * cash-out eligibility. Eligibility and refresh calls write the shared fields `cashOutType` and
 * `cashOutAllowed`, and `changeCashOutMethod` reads them. The transaction list is paged through a
 * `ComposePager` built when the presenter attaches. Detach releases and saves the payment
 * repository, then announces `DETACHED`.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Pair
import androidx.paging.PagingData
import cab.snapp.driver.financial.R
import cab.snapp.driver.financial.units.bankaccounts.BankAccountInteractions
import cab.snapp.driver.financial.units.financial.dehkhoda.FinancialDehkhodaKeys
import cab.snapp.driver.financial.units.financial.dehkhoda.FinancialTexts
import cab.snapp.driver.financial.units.financial.publics.FinancialActions
import cab.snapp.driver.financial.units.topup.api.TopUpActions
import cab.snapp.driver.models.dataAccessLayer.entities.Transaction
import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfileEntity
import cab.snapp.driver.network.models.DataLayerError
import com.google.gson.Gson
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FinancialInteractor : UnitPresenterBase<
    FinancialInteractor,
    FinancialRouter,
    FinancialInteractor.FinancialView,
    FinancialDataProvider,
    FinancialTexts,
    FinancialDehkhodaKeys
>() {

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<FinancialTexts, FinancialDehkhodaKeys>>
    @Inject
    override lateinit var dehkhoda: DehkhodaProvider
    @Inject
    lateinit var paymentRepository: PaymentRepository
    @Inject
    lateinit var state: StateProducer<FinancialUiState, DialogAction>
    @Inject
    lateinit var gson: Gson
    // As a `MutableStateFlow` this holds one current value, which is shared with the bank accounts
    // unit. Setting it to the value it already holds does not notify collectors again.
    @Inject
    lateinit var bankAccountsInteractions: MutableStateFlow<BankAccountInteractions>

    @Inject
    lateinit var topUpActions: MutableSharedFlow<TopUpActions>

    @Inject
    lateinit var financialActions: MutableSharedFlow<FinancialActions>

    // Assigned only by `initComposePager`. Reading it before the presenter attaches throws
    // `UninitializedPropertyAccessException`.
    internal lateinit var composePager: ComposePager<Transaction>

    // Stays instant until eligibility or `refreshCashOutType` overwrites it with a value from the
    // server.
    private var cashOutType = INSTANT_CASH_OUT_TYPE
    // Null means eligibility has not been answered yet. `changeCashOutMethod` refuses in that
    // case, just as it does for false.
    private var cashOutAllowed: Boolean? = null

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        // Each dialog action is routed to a handler. Some handlers suspend, so the whole dispatch
        // runs inside the collector. Actions not listed are ignored.
        state.collectEvents { event ->
            when (event) {
                DialogAction.ChangeCashOutMethod -> changeCashOutMethod()
                DialogAction.ErrorMessageShown -> errorMessageShown()
                DialogAction.InfoMessageShown -> infoMessageShown()
                DialogAction.SuccessMessageShown -> successMessageShown()
                DialogAction.AddCreditClicked -> onAddCreditClicks()
                DialogAction.CashOutSettingClicked -> onCashOutSettingClicked()
                is DialogAction.TransactionDialogPositiveClicked -> onClickPositiveButtonTransactionDialog(event.transaction)
                DialogAction.CloseClicked -> onCloseClick()
                DialogAction.CashOutDialogDismissed -> onDismissCashOutDialog()
                DialogAction.CashOutSettingDialogDismissed -> onDismissCashOutSettingDialog()
                DialogAction.ConfirmTransactionDialogDismissed -> onDismissConfirmTransactionDialog()
                DialogAction.IbanSelected -> onIbanSelect()
                DialogAction.InstantCashOutActionButtonClicked -> onInstantCashOutActionButtonClicked()
                DialogAction.InstantCashOutPositiveButtonClicked -> onInstantCashOutPositiveButtonClicked()
                DialogAction.SecondaryAddCardClicked -> onSecondaryAddCardClick()
                DialogAction.TransactionDialogShown -> onShowTransactionDialog()
                else -> Unit
            }
        }
        interactorScope.launch {
            topUpActions.collect {
                when (it) {
                    // The top-up unit can start a cash-out here, which uses the same request path
                    // as the screen's own buttons.
                    TopUpActions.INSTANT_CASH_OUT_ACTION_REQUESTED -> {
                        state.update(FinancialCashoutRequested)
                        requestInstantCashOut()
                    }
                    TopUpActions.REDIRECT_TO_TOPUP -> {
                        state.update(FinancialTopupTriggered)
                        router.attachTopUp()
                    }

                    else -> Unit
                }
            }
        }
        // The five children run concurrently under one parent and none waits for another. Their
        // state updates can arrive in any order, and two of them collect streams for as long as
        // the scope lives.
        presenterScope.launch {
            launch { handleBankAccountsInteractions() }
            launch { getProfileInfo() }
            launch { fetchDebitCardStatus() }
            launch { handleDebitCardDataChanges() }
            launch { checkInstantCashOutEligibility() }
        }
        // The top-up's close: nothing else collects it.
        presenterScope.launch { handleTopUpActions() }
    }

    override fun onAttachPresenter() {
        super.onAttachPresenter()
        (presenter as? FinancialPresenter)?.let { financialPresenter ->
            financialPresenter.transactionFlow =
                PagingDataFlowFactory.getPagingDataFlow(::initComposePager, interactorScope)
        }
    }

    override val savedInstanceTag: String
        get() = "Financial_TAG"
    // Returning null means nothing is saved under the tag above.
    override val savedInstanceState: Bundle?
        get() = null

    override fun onNewDeepLink(deepLink: DeepLink) {
        super.onNewDeepLink(deepLink)
        presenterScope.launch {
            // The three checks are independent `if`s on the same path segment. The interaction is
            // emitted before attaching, so the new value is already current when bank accounts
            // attach. Only the topup branch calls `consumeDeepLink`.
            if (deepLink.path2?.value == "bankinfo") {
                bankAccountsInteractions.emit(BankAccountInteractions.INTERACTION_DEEPLINK_IBAN)
                router.attachBankAccounts(false)
                state.update(FinancialDeeplinkBankinfoReceived)
            }

            if (deepLink.path2?.value == "debitcard") {
                bankAccountsInteractions.emit(BankAccountInteractions.INTERACTION_DEEPLINK_DEBIT)
                router.attachBankAccounts(false)
                state.update(FinancialDeeplinkDebitcardReceived)
            }

            if (deepLink.path2?.value == "topup") {
                router.attachTopUp()
                state.update(FinancialDeeplinkTopupReceived)
                consumeDeepLink()
            }
        }
    }

    override fun onDehkhodaTextNotify(texts: FinancialTexts) {
        super.onDehkhodaTextNotify(texts)
        state.update(FinancialTextsInitialized(texts))
    }

    override fun onBackPressed(): Boolean {
        state.update(FinancialBackPressed)
        // The back press is recorded first. Its handling is then left entirely to the base class,
        // whose result is returned.
        return super.onBackPressed()
    }

    // Toggles between instant and daily cash out when it is allowed
    private suspend fun changeCashOutMethod() {
        // With null or false, `showCashOutMessage(null)` may only reopen the setting dialog and
        // adds no message text.
        if (cashOutAllowed != true) {
            showCashOutMessage(null)
            return
        }
        // If `cashOutType` is 2 (instant), the request asks for 1 (daily). Any other value,
        // including 1 or 3, asks for 2.
        val newCashOutType = if (cashOutType == INSTANT_CASH_OUT_TYPE) DAILY_CASH_OUT_TYPE else INSTANT_CASH_OUT_TYPE
        runCatching {
            dataProvider.changeCashOutMethod(newCashOutType)
        }.onSuccess {
            // The local type changes only after the server accepts the request. On failure the old
            // type is kept.
            cashOutType = newCashOutType
            showCashOutMessage(it.message)
        }.onFailure { error ->
            val message = (error as? DataLayerError)?.message
            // A blank message, or an error that is not a `DataLayerError`, falls back to the
            // generic `R.string.error` text.
            val errorText = if (!message.isNullOrBlank()) UiText.Raw(message) else UiText.Resource(R.string.error)
            state.update(FinancialChangeCashOutMethodFailed(errorText))
        }
    }

    private fun errorMessageShown() {
        state.update(FinancialErrorMessageShown)
    }

    private fun infoMessageShown() {
        state.update(FinancialInfoMessageShown)
    }

    private fun successMessageShown() {
        state.update(FinancialSuccessMessageShown)
    }

    private fun onAddCreditClicks() {
        router.attachTopUp()
        state.update(FinancialAddCreditClicked)
        providerAnalytics.sendEvent(ClientEvent.Event("AddCreditClicked"))
    }

    private fun onCashOutSettingClicked() {
        state.update(FinancialCashOutSettingClicked)
    }

    private fun onClickPositiveButtonTransactionDialog(transaction: Transaction) {
        openTransactionSupport(transaction)
        state.update(FinancialTransactionDialogPositiveClicked)
    }

    private fun onCloseClick() {
        interactorScope.launch {
            // `emit` suspends on a shared flow, so it is wrapped in a coroutine.
            financialActions.emit(FinancialActions.NAVIGATE_BACK)
        }
    }

    private fun onDismissCashOutDialog() {
        state.update(FinancialCashOutDialogDismissed)
    }

    private fun onDismissCashOutSettingDialog() {
        state.update(FinancialCashOutSettingDialogDismissed)
    }

    private fun onDismissConfirmTransactionDialog() {
        state.update(FinancialConfirmTransactionDialogDismissed)
    }

    private fun onIbanSelect() {
        state.update(FinancialIbanSelected)
        // The default tab is set before the unit is attached, so the unit can read it when it
        // starts.
        bankAccountsInteractions.update { BankAccountInteractions.INTERACTION_DEFAULT_TAB_IBAN }
        router.attachBankAccounts(true)
    }

    private suspend fun onInstantCashOutActionButtonClicked() {
        // On the first click only the first-click state is shown, and no request is made. The
        // positive button below marks the click and then makes the request. Analytics is sent on
        // both paths.
        if (dataProvider.isFirstClickOnInstantCashOut()) {
            state.update(FinancialInstantCashoutFirstClick)
        } else {
            requestInstantCashOut()
        }
        providerAnalytics.sendEvent(ClientEvent.Event("ImmPaymentClicked"))
    }

    private suspend fun onInstantCashOutPositiveButtonClicked() {
        dataProvider.firstClickOnInstantCashOut()
        requestInstantCashOut()
    }

    private fun onSecondaryAddCardClick() {
        bankAccountsInteractions.update { BankAccountInteractions.INTERACTION_DEFAULT_TAB_DEBIT }
        router.attachBankAccounts(true)
        state.update(FinancialSecondaryAddCardClicked)
    }

    // Nothing to do when the transaction dialog is shown
    private fun onShowTransactionDialog() = Unit

    @SuppressLint("CheckResult")
    suspend fun checkInstantCashOutEligibility() {
        runCatching {
            dataProvider.getInstantCashOutEligibility()
        }.onSuccess {
            // The server's method replaces the local default.
            cashOutType = it.method
            cashOutAllowed = true
            updateCashOutSettingButton(true)
            state.update(FinancialCashoutEligible)
        }.onFailure { failure ->
            cashOutAllowed = false
            refreshCashOutType()
            updateCashOutSettingButton(false)
            if (failure is DataLayerError) {
                state.update(FinancialInstantCashoutError(failure.message))
                // An error status of 1126 or 1122 also sets the no-debit-card state after the
                // error. Other statuses set only the error.
                when (failure.errorStatus) {
                    1126,
                    1122 -> {
                        state.update(FinancialCashoutNotEligibleNoDebitCard)
                    }

                    else -> Unit
                }
            } else {
                state.update(FinancialInstantCashoutError(null))
            }
        }
    }

    private suspend fun handleBankAccountsInteractions() {
        bankAccountsInteractions.collect { bankAccountInteractions ->
            if (bankAccountInteractions == BankAccountInteractions.INTERACTION_CHECK_CARD_AUTOCASHOUT) {
                state.update(FinancialCollectedInteractionCheckCardAutocashout)
                refreshCashOutType()
            }
        }
    }

    private suspend fun fetchDebitCardStatus() {
        // The result and any failure are discarded here. In this class, `FinancialHasDebitCard` is
        // set only by `handleDebitCardDataChanges`.
        runCatching {
            dataProvider.fetchDebitCardStatus()
        }
    }

    private suspend fun handleDebitCardDataChanges() {
        // Null values are skipped, so only real card data reaches the state.
        dataProvider.debitCardDataChanges.filterNotNull().collect {
            state.update(FinancialHasDebitCard(it))
        }
    }

    suspend fun refreshCashOutType() {
        // A failure is ignored and leaves `cashOutType` unchanged. A success with a null method
        // counts as daily (1).
        runCatching { dataProvider.getCashOutMethod() }.onSuccess {
            cashOutType = it.method ?: DAILY_CASH_OUT_TYPE
            state.update(FinancialCashoutTypeRefreshed)
        }
    }

    @SuppressLint("CheckResult")
    fun openTransactionSupport(transaction: Transaction) {
        state.update(FinancialOpenTransactionSupport)
        // The whole transaction is serialized to JSON and passed as the model for the support
        // unit.
        val model = gson.toJson(transaction)
        router.openSupportUnit(model)
    }

    fun updateCashOutSettingButton(isImageButtonVisible: Boolean) {
        // The visibility flag is switched on only once, the first time it is off. The button state
        // is then updated every call.
        if (!state.value.visibleCashOutSettingImageButton) state.update(FinancialVisibleCashoutSettingImageButton)
        state.update(FinancialUpdateCashoutSettingButton(isImageButtonVisible))
    }

    suspend fun getProfileInfo() {
        runCatching {
            // Profile and credit are fetched one after the other. If either fails,
            // `onProfileDataReady` is skipped. Failures that are not a `DataLayerError` produce no
            // state update.
            Pair(dataProvider.fetchProfile(), dataProvider.fetchCredit())
        }.onSuccess { pair ->
            onProfileDataReady(pair.first, pair.second)
        }.onFailure { error ->
            (error as? DataLayerError)?.let {
                state.update(FinancialOnError(error.message))
            }
        }
    }

    // Shows the total and cashable credit once profile and credit are loaded
    internal fun onProfileDataReady(profileEntity: ProfileEntity, creditInfo: CreditInfo?) {
        state.update(FinancialOnProfileDataReady)
        // When credit info is null, only the profile-ready update is made.
        creditInfo?.let {
            // Each amount is formatted with `NumberFormatter` and then passed through
            // `convertToArabicNumber` before it reaches the state.
            val formattedTotalCredit = NumberFormatter.formatDouble(it.totalCredit)
            val formattedCashableCredit = NumberFormatter.formatDouble(it.cashableCredit)
            state.update(FinancialUpdateTotalCredit(convertToArabicNumber(formattedTotalCredit)))
            state.update(FinancialUpdateCashableCredit(convertToArabicNumber(formattedCashableCredit)))
            // For example, a cashable credit of -500.0 shows both amounts and also sets the
            // negative-credit state. A value of 0.0 does not.
            if (creditInfo.cashableCredit < 0.0) {
                state.update(FinancialNegativeCashableCredit)
            }
        }
    }

    internal fun initComposePager(): ComposePager<Transaction> {
        // Each call builds a new pager and replaces the field. Every pager callback only forwards
        // its data into a state update.
        composePager = ComposePager(
            dataLoadingStatusListener = {
                state.update(FinancialUpdateShowShimmer(it))
            },
            requestLoadPage = dataProvider::getTransactions,
            onRequestFailed = { throwable ->
                state.update(FinancialTransactionOnRequestFailed(throwable))
            },
            onTransactionListEmpty = {
                state.update(FinancialTransactionListEmpty)
            },
            scrollToTopItem = { list, position ->
                state.update(FinancialScrollToTop(list, position))
            }
        )

        return composePager
    }

    // Runs sequentially: profile and credit first, then eligibility, which may change
    // `cashOutType` again.
    suspend fun reloadFinancialData() {
        getProfileInfo()
        checkInstantCashOutEligibility()
    }

    internal fun onInstantCashOutSuccess() {
        state.update(FinancialStateInstantCashoutRequestSuccess)
    }

    fun showCashOutMessage(error: String?) {
        // The dialog update is re-issued only while the dialog flag is already set.
        if (state.value.visibleInstantCashOutSettingDialog) {
            state.update(FinancialShowInstantCashoutSettingDialog)
        }
        if (!error.isNullOrBlank()) {
            // Null or blank text adds no action message.
            state.update(FinancialUpdateShowableActionState(error))
        }
    }

    suspend fun requestInstantCashOut() {
        // Any earlier error is cleared first, so a stale message does not remain during the new
        // request.
        state.update(FinancialCleanErrorMessage)
        runCatching {
            dataProvider.requestInstantCashOut()
        }.onSuccess {
            // After a successful cash-out, credit and eligibility are loaded again so the amounts
            // shown are current.
            onInstantCashOutSuccess()
            reloadFinancialData()
        }.onFailure { error ->
            if (error is DataLayerError) {
                state.update(FinancialInstantCashoutError(error.message))
            } else {
                state.update(FinancialInstantCashoutError(null))
            }
            // After a failure the method is re-read from the server instead of keeping the local
            // value.
            refreshCashOutType()
        }
    }

    companion object {
        /**
         * Values stored in `cashOutType`: 1 daily, 2 instant, 3 blocked.
         */
        const val DAILY_CASH_OUT_TYPE = 1
        const val INSTANT_CASH_OUT_TYPE = 2
        const val BLOCKED_CASH_OUT_TYPE = 3
    }

    interface FinancialView : BaseView {
        fun getTransactionFlow(): Flow<PagingData<Transaction>>

        override val composeViewConstructor: ComposeViewConstructor
        override val navigatorContainer: NavigatorContainer
        override fun onAttach()
        override fun onDetach()
    }

    override fun onDetach() {
        // The whole teardown runs in a coroutine, in order: base detach, repository release,
        // repository save, then the `DETACHED` announcement.
        interactorScope.launch {
            super.onDetach()
            paymentRepository.release()
            paymentRepository.save()
            financialActions.emit(FinancialActions.DETACHED)
        }
    }
}
