package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

/** What the chat pop-up takes from the chat container: the chat screen's, plus the attach requests it may make. */
interface ChatPopUpDependencies : RideChatDependencies {
    fun chatAttachFlowCollector(): MutableSharedFlow<ChatAttachEvent>
}
