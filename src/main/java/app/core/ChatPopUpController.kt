/*
 * Presents the chat popup by routing UI events collected from uiState to private handlers and by
 * writing text and selection changes back into that state. Chat navigation and chosen predefined
 * messages leave through shared flows, on presenterScope. Closing goes through the router on
 * interactorScope. A send emits the chosen pair, pops this controller and marks the view
 * dismissed. The event subscription and the chat view registration both happen on attach, after
 * the base class has attached.
 */
package app.core

import android.os.Bundle
import cab.snapp.driver.ride.units.chat.di.RideChatActions
import cab.snapp.driver.ride.units.chatPopUp.dehkhoda.ChatPopupTexts
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ChatPopUpController :
    UnitPresenterBase<
        ChatPopUpController,
        InteractorComponent,
        ChatPopUpController.ChatPopUpScreen,
        ChatPopUpDataProvider,
        ChatPopupTexts,
        RideDehkhodaKeys
        >() {

    override val savedInstanceTag: String
        get() = "chat_popUp"

    override val savedInstanceState: Bundle? = null

    @Inject
    lateinit var chatPopUpDataProvider: ChatPopUpDataProvider

    @Inject
    lateinit var uiState: StateProducer<ChatPopUpUiState, PickerEvents>

    @Inject
    lateinit var rideChatActions: MutableSharedFlow<RideChatActions>

    @Inject
    lateinit var sendPredefinedMessages: MutableSharedFlow<Pair<Int, String>>

    @Inject
    lateinit var chatAttachFlowCollector: FlowCollector<in ChatAttachEvent>

    @Inject
    lateinit var cheetah: Cheetah

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<ChatPopupTexts, RideDehkhodaKeys>>

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    override fun onAttach(savedInstance: Bundle?) {
        super.onAttach(savedInstance)
        // Events are collected only after super.onAttach, and any event not matched below is
        // ignored.
        uiState.collectEvents { event ->
            when (event) {
                PickerEvents.GoToChatScreen -> goToChatScreen()
                PickerEvents.BackClick -> onBackClick()
                PickerEvents.DismissConnectionDialog -> onDismissConnectionDialog()
                PickerEvents.RetryGetMessage -> retryGetMessage()
                else -> Unit
            }
        }
        // The data provider gets a ChatPopUpChatView that wraps this presenter, so it can call
        // back into it.
        dataProvider.initIChatView(ChatPopUpChatView(this))
    }

    // Each text update from the base class replaces the whole texts object held in the UI state.
    override fun onDehkhodaTextNotify(texts: ChatPopupTexts) {
        super.onDehkhodaTextNotify(texts)
        uiState.update { it.copy(texts = texts) }
    }

    private fun goToChatScreen() {
        // The emission is suspended in presenterScope, so callers on the UI thread do not block.
        presenterScope.launch {
            rideChatActions.emit(RideChatActions.GoToChat)
        }
    }

    private fun onBackClick() {
        interactorScope.launch {
            router.popController()
        }
    }

    private fun onDismissConnectionDialog() {
        uiState.update { it.copy(showDisConnectionErrorDialog = false) }
    }

    private fun retryGetMessage() {
        cheetah.retry()
    }

    fun messageItemClick(position: Int, message: String) {
        // Clicking the selected row again clears it. With row 2 selected, clicking 2 clears the
        // selection and disables send, while clicking 3 selects 3 through
        // listPredefineMessageClick.
        if (position != uiState.value.positionMessageItemSelection)
            uiState.update { it.listPredefineMessageClick(position, message) }
        else
            uiState.update {
                it.copy(
                    positionMessageItemSelection = null,
                    messageSelection = null, enableSendMsgBtn = false
                )
            }
    }

    // The message is emitted as a (position, message) pair, and then the popup is popped and its
    // state marked dismissed.
    fun sendButtonClick(position: Int, message: String) {
        presenterScope.launch {
            sendPredefinedMessages.emit(Pair(position, message))
        }

        onBackClick()
        uiState.update { it.dismissView() }
    }

    interface ChatPopUpScreen : BaseView {
        override val composeViewConstructor: ComposeViewConstructor

        override val navigatorContainer: NavigatorContainer

        override fun onAttach()

        override fun onDetach()
    }
}
