/*
 * Renders the message detail screen in Compose and sends its button presses to the presenter. View
 * collects the presenter handler's UI state in a lifecycle-aware way and passes the State object
 * on, so the screen composable reads the latest value itself. Each callback looks up the presenter
 * when invoked and does nothing while it is null.
 */
package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

class MessageDetailView2(
    private val presenterHandler:PresenterHandler<MessageDetailUiState,MessageDetailPresenter>,
    override val navigatorContainer: NavigatorContainer,
) :MessageDetailScreen,ComposeViewConstructor{
    companion object{
        /**
         * Name under which the overlay container is registered with the navigator container.
         */
        const  val MESSAGE_FULL_SCREEN_CONTAINER = "MESSAGE_FULL_SCREEN_CONTAINER"
    }
    @Composable
    override fun View() {
      val uiState =  presenterHandler.uiState.collectAsStateWithLifecycle()
        // Screen callbacks are recreated only when the presenter handler changes
        val onOpenMessagePressed: () -> Unit = remember(presenterHandler) { { presenterHandler.presenter?.onOpenMessagePressed() } }
        val onMarkAsReadPressed: () -> Unit = remember(presenterHandler) { { presenterHandler.presenter?.onMarkAsReadPressed() } }
        val onBlockPressed: () -> Unit = remember(presenterHandler) { { presenterHandler.presenter?.onBlockPressed() } }
        val onSavePressed: () -> Unit = remember(presenterHandler) { { presenterHandler.presenter?.onSavePressed() } }
        TextContainer(uiState.value.messageDetailTextResource) {
            Box(modifier =  Modifier.fillMaxSize()){
                MessageDetailScreenComposables.MessageDetailScreen(state = uiState , onOpenMessageClick = onOpenMessagePressed  , onMarkAsReadClick = onMarkAsReadPressed , onBlockClick = onBlockPressed , onSavePressed = onSavePressed)
                // Declared after the screen inside the Box, so it draws on top of the message
                // detail content and fills the whole area.
                Container(navigatorContainer = navigatorContainer , containerName = MESSAGE_FULL_SCREEN_CONTAINER , modifier =  Modifier.fillMaxSize() , null , Alignment.TopCenter , true)
            }
        }
    }

    override fun onAttach() {

    }

    override fun onDetach() {

    }

    /**
     * Returns the view itself, since it also implements ComposeViewConstructor.
     */
    override val composeViewConstructor: ComposeViewConstructor
        get() = this

}
