/*
 * Presenter for the ride chat screen that turns UI events from the state producer into state
 * updates or emissions on injected shared flows. onAttach gives the data provider a view adapter
 * and starts collecting events. onActive and onDeactive mark the chat screen active or inactive in
 * the data provider. Emissions run in presenterScope coroutines, so event handling never suspends.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import cab.snapp.driver.ride.units.chat.di.RideChatActions
import cab.snapp.driver.ride.units.chatScreen.dehkhoda.RideChatScreenTexts
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class RideChatPresenter : UnitPresenterBase<RideChatPresenter, RideChatRouter, RideChatPresenter.RideChatView, RideChatDataProvider, RideChatScreenTexts, RideDehkhodaKeys>() {


    @Inject
    lateinit var cheetah: Cheetah

    @Inject
    lateinit var rideRepository: RideRepository

    /**
     * Receives actions such as showing the call picker or going back, for whatever collects this
     * flow.
     */
    @Inject
    lateinit var rideChatActions: MutableSharedFlow<RideChatActions>


    /**
     * Carries the index and text of a tapped predefined message.
     */
    @Inject
    lateinit var messagePredefineItemClick: MutableSharedFlow<Pair<Int, String>>

    @Inject
    lateinit var sendButtonClick: MutableSharedFlow<String>


    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    lateinit var stateRepository: RideStateMachine

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<RideChatScreenTexts, RideDehkhodaKeys>>

    @Inject
    lateinit var uiState: StateProducer<RideChatScreenState, RideChatAction>

    override val savedInstanceState: Bundle? = null
    override val savedInstanceTag: String = "Chat_screen_TAG"

    /**
     * Falls back to a new RideStateEntity while the state machine holds no value, so readers never
     * get null.
     */
    val currentState: RideStateEntity get() = stateRepository.getStateEntity().value ?: RideStateEntity()

    override fun onActive() {
        super.onActive()
        dataProvider.activeChatScreen()
    }

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        val rideChatViewModel = RideChatViewAdapter(this)
        dataProvider.initIChatView(rideChatViewModel)
        // Each listed event maps to one handler; any other event is ignored.
        uiState.collectEvents { event ->
            when (event) {
                is RideChatAction.CallClick -> callOnClick()
                is RideChatAction.BackClick -> onBackClick()
                is RideChatAction.MessageShown -> messageShown()
                is RideChatAction.DismissConnectionDialog -> onDismissConnectionDialog()
                is RideChatAction.RetryGetMessage -> retryGetMessage(cheetah)
                is RideChatAction.SendMessage -> sendMessage(event.message)
                is RideChatAction.PredefinedMessageClick -> messagePredefineItemClick(event.index, event.message)
                else -> Unit
            }
        }
    }

    override fun onDeactive() {
        super.onDeactive()
        dataProvider.deActiveChatScreen()
    }

    override fun onDehkhodaTextNotify(texts: RideChatScreenTexts) {
        super.onDehkhodaTextNotify(texts)

        // The input layout title is set in its own update before the whole text set is stored.
        val updater: (RideChatScreenState) -> RideChatScreenState = { it.copy(titleInputLayout = texts.getTitleInputLayout()) }


        this.uiState.update(updater  )
        // The screen reads its texts from the state.
        this.uiState.update { it.copy(texts = texts) }
    }

    // While a next ride is assigned, calling is not offered and a message is shown instead.
    private fun callOnClick() {
        // The repository is read on each click, so the choice follows the current next ride.
        if (rideRepository.nextRide != null) {
            uiState.update { it.copy(showDisableCallMessage = true) }
        } else {
            sendChatAction(RideChatActions.ShowCallPicker)
        }
    }

    private fun messagePredefineItemClick(index: Int, message: String) {
        // emit on a MutableSharedFlow can suspend when its buffer is full, so it runs in a
        // launched coroutine.
        presenterScope.launch {
            messagePredefineItemClick.emit(Pair(index, message))
        }
    }

    private fun messageShown() {
        // Clears the flag that callOnClick sets, so the message appears once per blocked call tap.
        uiState.update { it.copy(showDisableCallMessage = false) }
    }

    private fun onBackClick() {
        sendChatAction(RideChatActions.NAVIGATE_BACK)
    }

    private fun onDismissConnectionDialog() {
        uiState.update { it.copy(showDisConnectionErrorDialog = false) }
    }

    private fun retryGetMessage(cheetah: Cheetah) {
        // The retry is passed to the injected Cheetah; the parameter is that same field.
        cheetah.retry()
    }

    private fun sendMessage(message: String) {
        presenterScope.launch {
            sendButtonClick.emit(message)
        }
    }

    private fun sendChatAction(action: RideChatActions) {
        presenterScope.launch {
            rideChatActions.emit(action)
        }
    }

    /**
     * The view contract only restates BaseView members; it adds none of its own.
     */
    interface RideChatView : BaseView {
        override val composeViewConstructor: ComposeViewConstructor

        override val navigatorContainer: NavigatorContainer

        override fun onAttach()

        override fun onDetach()
    }
}
