/*
 * Drives the chat unit through its router: it swaps between a chat pop-up and a full chat screen,
 * and it handles back presses for both. It also starts a coroutine in the interactor scope
 * whenever the unit attaches. The chat-attach event flow, the Dehkhoda provider and the text
 * resolver are all supplied by injection.
 */
package app.core

import android.os.Bundle
import cab.snapp.driver.ride.units.chat.dehkhoda.ChatTexts
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ChatInteractor : UnitPresenterBase<ChatInteractor, ChatRouter, ChatInteractor.ChatView, ChatDataProvider, ChatTexts, RideDehkhodaKeys>() {
    override val savedInstanceTag: String = "Chat_Tag"
    override val savedInstanceState: Bundle? = null

    @Inject
    lateinit var chatAttachFlow: Flow<out ChatAttachEvent>

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<ChatTexts, RideDehkhodaKeys>>

    interface ChatView : BaseView {
        override val composeViewConstructor: ComposeViewConstructor

        override val navigatorContainer: NavigatorContainer

        override fun onAttach()

        override fun onDetach()
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // This runs after the base onAttach, inside interactorScope, so the coroutine is tied to
        // the scope the base class manages.
        interactorScope.launch {
            AttachChatScreenCoroutine()
        }
    }

    // Replaces the chat pop-up, if it is shown, with the full chat screen.
    internal fun checkAndAttachChatScreen() {
        if (router.isChatPopUpAttached()) {
            router.detachChatPopUp()
        }
        router.attachChatScreen()
    }

    /**
     * The full screen is checked before the pop-up, so each back press closes only one layer. The
     * method returns false when neither is attached, which leaves the press to the caller.
     */
    override fun onBackPressed(): Boolean {
        if (router.isChatScreenAttached()) {
            router.detachChatScreen()
            return true
        }
        if (router.isChatPopUpAttached()) {
            router.detachChatPopUp()
            return true
        }
        return false
    }
}
