package app.core

/** What the full ride chat screen reports to its presenter. */
sealed class RideChatAction {
    object CallClick : RideChatAction()
    object BackClick : RideChatAction()
    object MessageShown : RideChatAction()
    object DismissConnectionDialog : RideChatAction()
    object RetryGetMessage : RideChatAction()
    data class SendMessage(val message: String) : RideChatAction()
    data class PredefinedMessageClick(val index: Int, val message: String) : RideChatAction()
}
