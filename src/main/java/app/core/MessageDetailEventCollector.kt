package app.core

/** Hands a message's detail screen events to its presenter. */
internal class MessageDetailEventCollector(private val presenter: MessageDetailView) : suspend (MessageDetailEvent) -> Unit {
    override suspend fun invoke(event: MessageDetailEvent) {
        when (event) {
            MessageDetailEvent.NavigateBack -> presenter.onNavigationBackClicks()
            is MessageDetailEvent.ImageClicked -> {
                // Attached first, so the picture's url reaches the full-screen unit.
                presenter.router.attachFullScreenImage()
                presenter.fullScreenImageUrlFlow.emit(event.imageUrl)
            }
        }
    }
}
