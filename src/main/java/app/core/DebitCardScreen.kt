/*
 * Drives the debit card screen by keeping every visible flag in one shared AppState and changing
 * it only through copy-based updates. onAttach starts two listeners: one writes each pair from the
 * injected message flow into the state, and the other sends each view event to a private handler.
 * Submitting a card runs a coroutine that disables submit and asks the interactor for bank
 * information. The result, a missing card or a thrown error each sets a different field for the
 * view to render. Texts pushed by the text provider are copied into the same state.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import cab.snapp.driver.financial.units.debitcard.dehkhoda.DebitCardTexts
import cab.snapp.driver.financial.units.financial.dehkhoda.FinancialDehkhodaKeys
import cab.snapp.driver.models.dataAccessLayer.entities.BankInformation
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class DebitCardScreen : UnitPresenterBase<DebitCardScreen, DebitCardInteractor, DebitCardScreen.DebitCardComposeScreen, DebitCardData, DebitCardTexts, FinancialDehkhodaKeys>() {

    override val savedInstanceTag: String
        get() = "DriverCard_TAG"

    /**
     * Always returns null, whatever bundle is passed to onAttach.
     */
    override val savedInstanceState: Bundle?
        get() = null

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: Lazy<@JvmSuppressWildcards DehkhodaTextResolver<DebitCardTexts, FinancialDehkhodaKeys>>

    /**
     * Each pair emitted here is written into the state by showMessage and stays there until a
     * MessageShown event clears it.
     */
    @Inject
    lateinit var messages: MutableSharedFlow<Pair<MessageType, String>>

    @Inject
    lateinit var state: AppState<DebitCardState, DebitCardEvent>

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        // Collecting a shared flow never completes normally, so it runs in its own coroutine and
        // the event subscription below is still set up.
        interactorScope.launch {
            messages.collect { (messageType, messageText) ->
                showMessage(messageType, messageText)
            }
        }

        // Only the listed action events are handled; any other event is ignored.
        state.collectEvents { event ->
            when(event) {
                is ActionEvents.SubmitCard -> submitCard(event.cardNumber)
                is ActionEvents.CardNumberChanged -> fillCardNumber(event.isFilled)
                // Editing also re-enables submit, which is the only place in this class that
                // undoes disable().
                ActionEvents.EditCard -> gotoEdit()
                ActionEvents.CloseCardDialog -> hideCardDialog()
                ActionEvents.MessageShown -> resetShowMessage()
                else -> Unit
            }
        }
    }

    override fun onNewDeepLink(deepLink: DeepLink) {
        super.onNewDeepLink(deepLink)

        // the stored deep link is checked, not the one passed in
        if(this.deepLink?.path2?.value == "debitcard")
            // Any other deep link is left stored and not consumed.
            consumeDeepLink()
    }

    override fun onDehkhodaTextNotify(texts: DebitCardTexts) {
        super.onDehkhodaTextNotify(texts)

        // Copying the texts into state lets the view pick up text updates the same way it picks up
        // flag changes.
        state.update { it.copy(texts = texts) }
    }

    private fun disable() {
        state.update { it.copy(isSubmitEnabled = false) }
    }

    private fun fillCardNumber(isFilled: Boolean) {
        state.update { it.copy(isCardNumberFilled = isFilled) }
    }

    private fun gotoEdit() {
        state.update { it.copy(isEditing = true, isSubmitEnabled = true) }
    }

    private fun hideCardDialog() {
        state.update { it.copy(showCardDialog = false) }
    }

    private fun notFoundCard() {
        state.update { it.copy(isCardNotFound = true) }
    }

    private fun resetShowMessage() {
        state.update { it.copy(messageType = null, messageText = null) }
    }

    private fun setBankInformation(information: BankInformation) {
        state.update { it.copy(bankInformation = information) }
    }

    private fun showErrorNotFound() {
        state.update { it.copy(showNotFoundError = true) }
    }

    private fun showMessage(type: MessageType, text: String) {
        state.update { it.copy(messageType = type, messageText = text) }
    }

    private fun submitCard(cardNumber: String) {
        // Any exception from the lookup sets showNotFoundError, which is a different flag from the
        // isCardNotFound set for a null result.
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> showErrorNotFound() }
        interactorScope.launch(exceptionHandler) {
            // Submit is disabled before the suspending lookup so the same card cannot be sent
            // twice while a request is running.
            disable()
            val information = interactor.getBankInformation(cardNumber)
            // A non-null result is stored as bankInformation; null marks the card as not found and
            // leaves bankInformation unchanged.
            if (information != null) setBankInformation(information) else notFoundCard()
        }
    }

    interface DebitCardComposeScreen : ComposeUnitView {
        override val composeViewConstructor: ComposeViewConstructor

        override val navigatorContainer: NavigatorContainer

        override fun onAttach()

        override fun onDetach()
    }

    /** The view, as the unit's module names it. */
    interface ScreenHost : DebitCardComposeScreen
}
