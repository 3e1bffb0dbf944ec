/*
 * Emits the stored message to the interactor's sendButtonClick when emit runs.
 */
package app.core

class SendMessageEmitter(
    private val interactor: RideChatScreenInteractor,
    private val message: String
) {
    suspend fun emit() {
        interactor.sendButtonClick.emit(message)
    }
}
