package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * What the ride chat unit takes from the in-ride unit that attaches it: what the chat screen
 * needs, and [provideChatAttachFlow], which says what to show (it should replay its last request,
 * so one made just before the attach is seen). The chat's requests go back in [chatActions].
 */
interface ChatDependencies : RideChatDependencies {
    fun provideChatAttachFlow(): MutableSharedFlow<ChatAttachEvent>
}
