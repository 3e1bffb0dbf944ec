package app.core

import cab.snapp.driver.messages.units.fullScreen.image.api.FullScreenImageActions

/** A message's detail while its views live: the full-screen picture's back closes the picture. */
internal class MessageDetailPresenterCoroutine(private val presenter: MessageDetailView) {
    suspend fun run() {
        presenter.fullScreenImageActions.collect { action ->
            if (action == FullScreenImageActions.NAVIGATION_BACK) presenter.router.detachFullScreenImage()
        }
    }
}
