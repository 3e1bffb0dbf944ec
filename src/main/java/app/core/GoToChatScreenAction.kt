/*
 * Opens the chat screen by emitting ChatAttachEvent.Open on the interactor's chat-attach flow
 * collector.
 */
package app.core

internal class GoToChatScreenAction(private val interactor: ChatPopUpInteractor) {

    suspend operator fun invoke() {
        interactor.chatAttachFlowCollector.emit(ChatAttachEvent.Open)
    }
}
