package app.core

import cab.snapp.driver.messages.units.fullScreen.image.api.FullScreenImageActions
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the full-screen picture takes from the message detail: the picture's url and where to say back. */
interface FullScreenImageDependencies {
    fun fullScreenImageUrlFlow(): MutableSharedFlow<String>

    fun fullScreenImageActions(): MutableSharedFlow<FullScreenImageActions>

    fun dehkhodaContainer(): DehkhodaContainer
}
