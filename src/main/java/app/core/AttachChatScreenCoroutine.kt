/*
 * Suspends while passing each event of chatAttachFlow to a ChatAttachCollector bound to this
 * interactor.
 */
package app.core

suspend fun ChatInteractor.AttachChatScreenCoroutine() {
    chatAttachFlow.collect(ChatAttachCollector(this))
}
