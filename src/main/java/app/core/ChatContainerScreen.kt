/*
 * A chat screen that draws one full-size navigator container, centred and keyed by CHAT_CONTAINER.
 * The screen acts as its own compose view constructor, and attach and detach do nothing.
 */
package app.core

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class ChatContainerScreen(
    override val navigatorContainer: NavigatorContainer,
    val interactor: ChatInteractor
) : ComposeViewConstructor, ChatInteractor.ChatView {

    /**
     * Returns itself, since this class implements ComposeViewConstructor and supplies View.
     */
    override val composeViewConstructor: ComposeViewConstructor = this

    @Composable
    override fun View() {
        Container(
            navigatorContainer,
            CHAT_CONTAINER,
            Modifier.fillMaxSize(),
            null,
            Alignment.Center,
            true,
        )
    }

    override fun onAttach() {}

    override fun onDetach() {}

    companion object {
        /**
         * The name under which Container registers this screen's navigator container.
         */
        const val CHAT_CONTAINER = "CHAT_CONTAINER"
    }
}
