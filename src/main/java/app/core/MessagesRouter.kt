/*
 * Attaches and detaches the message detail child, keeping its tag so that the attached check and
 * the detach both find it. The tag is set on attach and cleared on detach, so a second attach
 * while a detail is open does nothing.
 */
package app.core

/** The messages unit's router: opens a message's detail over the list. */
class MessagesRouter(
    component: MessagesComponent,
    interactor: MessagesInteractor,
    private val navigator: MessagesNavigator,
    composableHolders: ComposableHolders,
) : ComposeRouter<MessagesRouter, MessagesInteractor>(component, interactor, composableHolders) {
    private var messageDetailTag: String? = null

    val isMessageDetailAttached: Boolean get() = isChildAttached(messageDetailTag)

    fun attachMessageDetail() {
        if (isMessageDetailAttached) return
        val router = navigator.messageDetailRouter()
        messageDetailTag = router.tag
        attachChild(router, MESSAGE_DETAIL_CONTAINER)
    }

    fun detachMessageDetail() {
        // With no tag stored, nothing is detached.
        messageDetailTag?.let { detachChild(it) }
        messageDetailTag = null
    }

    companion object {
        const val MESSAGE_DETAIL_CONTAINER = "MESSAGE_DETAIL_CONTAINER"
    }
}
