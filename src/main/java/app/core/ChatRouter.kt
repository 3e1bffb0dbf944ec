/*
 * Keeps at most one chat screen and one pop-up in CHAT_CONTAINER by remembering each child's tag.
 * Attaching first checks whether the tagged child is still attached; detaching clears the tag
 * either way, so the next attach builds a new child.
 */
package app.core

/**
 * Router of the ride chat container: attaches the full chat screen or the quick-reply pop-up into
 * the container's "CHAT_CONTAINER".
 */
class ChatRouter(
    component: Component2<in ChatInteractor, *>,
    interactor: ChatInteractor,
    composableHolders: ComposableHolders,
    private val chatScreenBuilder: RouterBuilder3,
    private val chatPopUpBuilder: ChatPopUpBuilder,
) : ComposeRouter<ChatRouter, ChatInteractor>(component, interactor, composableHolders) {

    private var chatScreenTag: String? = null
    private var chatPopUpTag: String? = null

    fun attachChatScreen() {
        // A repeated call while the screen is attached does nothing.
        if (isChatScreenAttached()) return
        val child = chatScreenBuilder.build()
        // The cast throws if the builder's result is not a ShowableNavigator.
        chatScreenTag = attachChild(child as ShowableNavigator<*, *>, ChatContainerScreen.CHAT_CONTAINER)
    }

    fun isChatScreenAttached(): Boolean = isChildAttached(chatScreenTag)

    fun detachChatScreen() {
        chatScreenTag?.takeIf { isChildAttached(it) }?.let { detachChild(it) }
        chatScreenTag = null
    }

    fun attachChatPopUp() {
        // The pop-up is not attached while the full screen is. Attaching the screen does not
        // remove the pop-up, so the caller must detach it.
        if (isChatPopUpAttached() || isChatScreenAttached()) return
        chatPopUpTag = attachChild(chatPopUpBuilder.build(), ChatContainerScreen.CHAT_CONTAINER)
    }

    fun isChatPopUpAttached(): Boolean = isChildAttached(chatPopUpTag)

    fun detachChatPopUp() {
        chatPopUpTag?.takeIf { isChildAttached(it) }?.let { detachChild(it) }
        chatPopUpTag = null
    }
}
