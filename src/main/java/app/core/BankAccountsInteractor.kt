/*
 * Drives the bank accounts screen, which switches between an IBAN child and a debit card child. It
 * takes three inputs: toggle events from the screen state, tab and back requests on the shared
 * bankAccountInteractions state flow, and back presses. Each input ends in router attach or detach
 * calls and copy updates on the shared StateProducer, which also receives the loaded texts.
 * onAttach has to run first, because it starts the event collection and the four long-running
 * observers in presenterScope.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import cab.snapp.driver.financial.units.bankaccounts.BankAccountInteractions
import cab.snapp.driver.financial.units.bankaccounts.arc.TabTags
import cab.snapp.driver.financial.units.bankaccounts.dehkhoda.BankAccountTexts
import cab.snapp.driver.financial.units.financial.dehkhoda.FinancialDehkhodaKeys
import cab.snapp.driver.financial.units.iban.api.IbanActions
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class BankAccountsInteractor : UnitPresenterBase<BankAccountsInteractor, BankAccountsRouter, BankAccountsInteractor.BankAccountsView, BankAccountsDataProvider, BankAccountTexts, FinancialDehkhodaKeys>() {
    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<BankAccountTexts, FinancialDehkhodaKeys>>

    /**
     * Holds the latest interaction as a state flow; onBackPressed and observeComeFromBack write
     * it, and observeHeaderEvents and observeComeFromBack both collect it.
     */
    @Inject
    lateinit var bankAccountInteractions: MutableStateFlow<BankAccountInteractions>

    @Inject
    lateinit var ibanInteractions: MutableSharedFlow<IbanActions>

    @Inject
    lateinit var state: StateProducer<BankAccountUiState, ToggleEvents>

    override val savedInstanceTag: String = "BankAccounts_TAG"

    override val savedInstanceState: Bundle?
        get() = null

    @SuppressLint("CheckResult")
    override fun onAttach(bundle: Bundle?) {
        super.onAttach(bundle)
        // Collecting a state flow never completes, so each observer gets its own launch; in one
        // shared coroutine, observeHeaderEvents would keep the later observers from starting.
        state.collectEvents(::onEventAction)
        presenterScope.launch { observeHeaderEvents() }
        presenterScope.launch { observeBankAccountChanges() }
        presenterScope.launch { observeIbanChanges() }
        presenterScope.launch { observeComeFromBack() }
    }

    override fun onDehkhodaTextNotify(texts: BankAccountTexts) {
        super.onDehkhodaTextNotify(texts)
        state.update { it.copy(texts = texts) }
    }

    override fun onBackPressed(): Boolean {
        // While the data provider reports a waiting state, the back press goes to the IBAN flow
        // instead of closing the unit.
        if (dataProvider.isInWaitingState()) {
            presenterScope.launch { ibanInteractions.emit(IbanActions.ACTION_BACK) }
        } else {
            presenterScope.launch { bankAccountInteractions.emit(BankAccountInteractions.INTERACTION_BACK) }
        }
        // Always reports the press as handled; the unit is only closed later, when
        // observeComeFromBack receives INTERACTION_BACK.
        return true
    }

    // Swaps the attached child between debit card and IBAN
    private fun debitCardSelected(isDebitCard: Boolean) {
        if (isDebitCard) {
            router.detachIban()
            router.attachDebitCard()
        } else {
            router.detachDebitCard()
            router.attachIban()
        }
        // State is updated after the routing, so isDebitCardSelected matches the child just
        // attached.
        state.update { it.copy(isDebitCardSelected = isDebitCard) }
    }

    internal fun debitCardSet() {
        state.update { it.copy(isDebitCardSet = true) }
    }

    private fun enableTab(isEnabled: Boolean) {
        state.update { it.copy(isTabEnabled = isEnabled) }
    }

    private fun handleTabSelection(tabTags: TabTags) {
        // These flags are only raised here, never cleared; with only an IBAN set, isIbanSet
        // becomes true and isDebitCardSet keeps its previous value.
        if (dataProvider.isIbanSet()) {
            state.update { it.copy(isIbanSet = true) }
        }
        if (dataProvider.isDebitCardSet()) {
            state.update { it.copy(isDebitCardSet = true) }
        }
        state.update { it.copy(selectedTab = tabTags) }
    }

    internal fun ibanSet() {
        state.update { it.copy(isIbanSet = true) }
    }

    // Attaches the child for the requested tab and returns that tab; IBAN is the fallback
    private fun routeAndGetDestination(interactions: BankAccountInteractions): TabTags =
        when (interactions) {
            BankAccountInteractions.INTERACTION_DEFAULT_TAB_IBAN,
            BankAccountInteractions.INTERACTION_DEEPLINK_IBAN -> {
                router.attachIban()
                TabTags.IBAN
            }
            BankAccountInteractions.INTERACTION_DEFAULT_TAB_DEBIT,
            BankAccountInteractions.INTERACTION_DEEPLINK_DEBIT -> {
                router.attachDebitCard()
                TabTags.DEBIT
            }
            else -> TabTags.IBAN
        }

    // The screen's events, and what the interactor follows while attached.

    private suspend fun onEventAction(event: ToggleEvents) {
        when (event) {
            is ToggleEvents.DebitCardSelection -> {
                debitCardSelected(event.isDebitCardSelected)
                // A debit selection of true lands on DEBIT and false lands on IBAN, after the
                // children have been swapped.
                handleTabSelection(if (event.isDebitCardSelected) TabTags.DEBIT else TabTags.IBAN)
            }
            ToggleEvents.BackPressed -> onBackPressed()
            ToggleEvents.DebitCardSet -> debitCardSet()
            is ToggleEvents.ToggleChanged -> Unit
        }
    }

    /** Opens the tab the financial home asked for (its menu, a deep link). */
    private suspend fun observeHeaderEvents() {
        // A state flow hands its current value to a new collector first, so a tab request stored
        // before attach, such as a deep link, is still opened.
        bankAccountInteractions.collect { interaction ->
            when (interaction) {
                BankAccountInteractions.INTERACTION_DEFAULT_TAB_IBAN,
                BankAccountInteractions.INTERACTION_DEEPLINK_IBAN,
                BankAccountInteractions.INTERACTION_DEFAULT_TAB_DEBIT,
                BankAccountInteractions.INTERACTION_DEEPLINK_DEBIT -> handleTabSelection(routeAndGetDestination(interaction))
                else -> Unit
            }
        }
    }

    private suspend fun observeBankAccountChanges() {
        // A failed first fetch is dropped, so the change collector below still starts.
        runCatching { dataProvider.fetchDebitCard() }
        DebitCardChangesCoroutine(this).invoke()
    }

    /**
     * coroutineScope supplies the scope handed to the collector and does not return until the
     * coroutines started in it have finished.
     */
    private suspend fun observeIbanChanges() = coroutineScope {
        runCatching { dataProvider.fetchIban() }
        BankAccountsIbanChangesCollector(this@BankAccountsInteractor).invoke(this)
    }

    /** Back out of the unit: the financial home closes it and checks the cash-out again. */
    private suspend fun observeComeFromBack() {
        bankAccountInteractions.collect { interaction ->
            if (interaction == BankAccountInteractions.INTERACTION_BACK) {
                // Replacing INTERACTION_BACK with another value lets a later back press count as a
                // change, since a state flow drops a value equal to its current one.
                bankAccountInteractions.value = BankAccountInteractions.INTERACTION_CHECK_CARD_AUTOCASHOUT
                (router.parent as? FinancialRouter)?.detachBankAccounts()
            }
        }
    }

    interface BankAccountsView : BaseView {
        override val composeViewConstructor: ComposeViewConstructor

        override val navigatorContainer: NavigatorContainer

        override fun onAttach()

        override fun onDetach()
    }
}
