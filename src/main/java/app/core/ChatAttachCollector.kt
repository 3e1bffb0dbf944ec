/*
 * Turns each chat-attach event into an interactor call. A pop-up event goes to the router, and a
 * screen event goes to checkAndAttachChatScreen.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class ChatAttachCollector(
    private val interactor: ChatInteractor
) : FlowCollector<ChatAttachEvent> {
    override suspend fun emit(value: ChatAttachEvent) {
        when (value) {
            ChatAttachEvent.AttachPopUp -> interactor.router.attachChatPopUp()
            ChatAttachEvent.AttachScreen -> interactor.checkAndAttachChatScreen()
        }
    }
}
