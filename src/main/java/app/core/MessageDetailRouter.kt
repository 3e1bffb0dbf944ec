/*
 * Opens the message's picture full screen as a child in MESSAGE_FULL_SCREEN_CONTAINER. It
 * remembers the child's tag, so attach can tell a picture is already open and detach knows which
 * child to remove.
 */
package app.core

/** A message's detail router: opens the message's picture full screen over the detail. */
class MessageDetailRouter(
    component: MessageDetailComponent,
    interactor: MessageDetailView,
    composableHolders: ComposableHolders,
    private val fullScreenImageBuilder: FullScreenImageBuilder,
) : ComposeRouter<MessageDetailRouter, MessageDetailView>(component, interactor, composableHolders) {
    private var fullScreenImageTag: String? = null

    val isFullScreenImageAttached: Boolean get() = isChildAttached(fullScreenImageTag)

    fun attachFullScreenImage() {
        // Attaching again while the picture is open does nothing, so repeated taps open one
        // picture.
        if (isFullScreenImageAttached) return
        val router = fullScreenImageBuilder.build()
        fullScreenImageTag = router.tag
        attachChild(router, MESSAGE_FULL_SCREEN_CONTAINER)
    }

    fun detachFullScreenImage() {
        // The tag is cleared even when nothing was attached, which leaves the next attach free to
        // run.
        fullScreenImageTag?.let { detachChild(it) }
        fullScreenImageTag = null
    }

    companion object {
        const val MESSAGE_FULL_SCREEN_CONTAINER = "MESSAGE_FULL_SCREEN_CONTAINER"
    }
}
