/*
 * Drives the IBAN screen by folding user input, repository data and deep links into one UI state
 * held by a StateProducer. On attach it shows any cached IBAN data, then keeps listening in
 * interactorScope to the repository flow and to back-press actions. The longer-running steps
 * (submit, token confirmation, SMS resend, edit cancel, deep-link processing) are handed to
 * process functions launched in that same scope. A bankinfo deep link with a ticket id also starts
 * a three-minute countdown, whose ticks and finish flag go into the same state. The dataProvider's
 * inWaitingState flag decides whether back presses are acted on, and it is cleared on detach.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import cab.snapp.driver.financial.units.financial.dehkhoda.FinancialDehkhodaKeys
import cab.snapp.driver.financial.units.iban.api.IbanActions
import cab.snapp.driver.financial.units.iban.dehkhoda.IbanTexts
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Suppress("UnusedPrivateMember")
class IbanInteractor :
    UnitPresenterBase<IbanInteractor, IbanRouter, IbanInteractor.IbanView, IbanDataProvider, IbanTexts, FinancialDehkhodaKeys>() {
    companion object

    /**
     * Actions such as back presses arrive here; onAttach acts only on ACTION_BACK and ignores
     * every other value.
     */
    @Inject
    lateinit var ibanInteractions: MutableSharedFlow<IbanActions>

    /**
     * Holds the screen's single UI state. Every method here changes it with update and copy, so
     * fields that are not named keep their current values.
     */
    @Inject
    lateinit var state: StateProducer<IbanUiState, IbanStateUpdate>

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<IbanTexts, FinancialDehkhodaKeys>>

    /**
     * Kept so a new call to startTimer can cancel the countdown that is still running.
     */
    private var timerJob: Job? = null

    override val savedInstanceState: Bundle?
        get() = null
    override val savedInstanceTag: String
        get() = "Iban_TAG"

    // Counts down three minutes, publishing the remaining time once per second.
    @Suppress("MagicNumber")
    private fun startTimer() {
        // With countdown at 180, secs is 180 % 3600 % 60 = 0 and mins is 180 / 60 = 3, so the
        // first published value is 3:00.
        var countdown = 3 * 60
        var secs = countdown % 3600 % 60
        var mins = countdown / 60
        timerJob?.cancel()
        timerJob = interactorScope.launch {
            // The starting time is published before the first one-second delay, so 3:00 appears at
            // once.
            state.update {
                it.copy(timerMinutes = mins, timerSeconds = secs)
            }
            val countdownJob = launch {
                // The 180 ticks take countdown from 179 down to 0. For example, after 61 ticks it
                // is 119, which gives 1 minute and 59 seconds.
                repeat(180) {
                    delay(1000)
                    countdown--
                    secs = countdown % 3600 % 60
                    mins = countdown / 60
                    state.update {
                        it.copy(timerMinutes = mins, timerSeconds = secs)
                    }
                }
            }
            // Cancelling this outer job also cancels the countdown, and isTimerFinished is then
            // not set.
            countdownJob.join()

            // Reached only after all ticks finish, so the finished flag is set while the state
            // shows 0:00.
            state.update {
                it.copy(isTimerFinished = true)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onAttach(bundle: Bundle?) {
        super.onAttach(bundle)

        val iBan = dataProvider.ibanRepository.ibanData

        // If cached data has a null date, it is treated as never submitted, so the first-time flag
        // is set and the edit page opens.
        iBan?.let {
            updateBankInformation(it)
            if (it.date == null) {
                isFirstTimeToSubmitData(true)
                goToEditPage()
            }
        }
        // Events from the state producer go to an IbanEventsCollector built with this interactor.
        state.collectEvents(IbanEventsCollector(this))

        interactorScope.launch {
            // Each later non-null value from the repository replaces the shown IBAN data; null
            // emissions are skipped.
            dataProvider.ibanRepository.iBanDataStateFlow.collect {
                it?.let {
                    updateBankInformation(it)
                }
            }
        }

        interactorScope.launch {
            ibanInteractions.collect {
                when (it) {
                    IbanActions.ACTION_BACK -> {
                        // Back is handled only while inWaitingState is true. If the bank list is
                        // open, back closes it, which also clears inWaitingState through
                        // openBankList(false). Otherwise the cancel-editing confirmation is shown
                        // only when the waiting-to-approve page is visible and the confirmation is
                        // not already up; in all other cases it is hidden.
                        if (dataProvider.inWaitingState) {
                            if (state.value.showBankList) {
                                openBankList(false)
                            } else {
                                showCancelEditingIBanConfirmation(state.value.showWaitingToApprovePage && !state.value.showCancelEditingIBanConfirmation)
                            }
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Reset here so that back handling is off until something sets the flag again.
        dataProvider.inWaitingState = false
    }

    override fun onDehkhodaTextNotify(texts: IbanTexts) {
        super.onDehkhodaTextNotify(texts)
        state.update { it.copy(ibanTexts = texts) }
    }

    override fun onNewDeepLink(deepLink: DeepLink) {
        super.onNewDeepLink(deepLink)
        val deepLinkTicketId = deepLink.path3?.value

        // The link is acted on only when its second path part is bankinfo and a third part is
        // present; that third part's value is the ticket id and must be non-empty.
        if (deepLink.path2?.value == "bankinfo" && deepLink.path3 != null) {
            if (deepLinkTicketId!!.isNotEmpty()) {
                // launch returns at once, so the countdown starts alongside the ticket processing,
                // not after it.
                consumeDeepLink()

                interactorScope.launch {
                    processNewDeepLink(this@IbanInteractor, deepLinkTicketId)
                }

                startTimer()
            }
        }
    }

    internal fun bankAccountNameIsOkay(isOkay: Boolean, bankAccountName: String) {
        state.update { it.copy(bankAccountName = bankAccountName, isBankAccountNameOkay = isOkay) }
    }

    internal fun cancelEdit() {
        interactorScope.launch {
            processEditCancel(this@IbanInteractor)
        }
    }

    internal fun chooseBankName(bankName: String) {
        state.update { it.copy(bankName = bankName) }
    }

    internal fun confirmIbanToken(token: String) {
        interactorScope.launch {
            processIbanTokenConfirmation(this@IbanInteractor, token)
        }
    }

    internal fun edit() {
        state.update { it.copy(isEditing = true) }
    }

    /**
     * Fetches through the provider that is passed in, not through this interactor's own
     * dataProvider.
     */
    internal suspend fun getBankInformation(provider: IbanDataProvider) {
        provider.ibanRepository.fetchIbanInformation()
    }

    internal fun goToEditPage() {
        state.update { it.copy(showEditPage = true) }
    }

    internal fun isFirstTimeToSubmitData(isFirstTime: Boolean) {
        state.update { it.copy(isFirstTimeToSubmitData = isFirstTime) }
    }

    internal fun messageShown() {
        state.update { it.copy(message = null) }
    }

    /**
     * Unlike onNewDeepLink, this consumes no deep link and starts no countdown.
     */
    internal fun newDeepLink(ticketId: String) {
        interactorScope.launch {
            processNewDeepLink(this@IbanInteractor, ticketId)
        }
    }

    internal fun onClickBankName(focused: Boolean, enabled: Boolean) = Unit

    internal fun onClickShebaNumber(focused: Boolean, enabled: Boolean) = Unit

    internal fun openBankList(show: Boolean) {
        // The waiting flag follows the list's visibility, so opening the list turns back handling
        // on and closing it turns it off.
        dataProvider.inWaitingState = show
        state.update { it.copy(showBankList = show) }
    }

    internal fun resentSms() {
        interactorScope.launch {
            processSmsResend(this@IbanInteractor)
        }
    }

    internal fun shebaIsValid(isValid: Boolean) {
        state.update { it.copy(isShebaValid = isValid) }
    }

    internal fun shebaNumberIsOkay(isOkay: Boolean, shebaNumber: String) {
        state.update { it.copy(shebaNumber = shebaNumber, isShebaNumberOkay = isOkay) }
    }

    internal fun showCancelEditingIBanConfirmation(show: Boolean) {
        state.update { it.copy(showCancelEditingIBanConfirmation = show) }
    }

    internal fun submit(ibanData: IbanEntity) {
        interactorScope.launch {
            processIbanSubmit(this@IbanInteractor, ibanData)
        }
    }

    internal fun updateBankInformation(ibanData: IbanEntity) {
        state.update { it.copy(ibanData = ibanData) }
    }

    interface IbanView : BaseView {
        override val navigatorContainer: NavigatorContainer
        override val composeViewConstructor: ComposeViewConstructor
        override fun onAttach()
        override fun onDetach()
    }
}
