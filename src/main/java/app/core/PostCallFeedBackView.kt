/*
 * Shows the post-call question as a modal dialog with a hint and two answer buttons, drawn from
 * the state collected through StateScreen. Like and dislike each send their action and then
 * Dismiss, in that order, so the rating reaches the handler before the close. The close icon or
 * dismissing the dialog sends Dismiss alone, with no rating.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** After a call: how was its quality? Like or dislike; closing sends no rating. */
class PostCallFeedBackView(
    navigatorContainer: NavigatorContainer,
    presenterHandler: PresenterHandler<PostCallFeedBackUiState, PostCallFeedBackAction>,
) : StateScreen<PostCallFeedBackUiState, PostCallFeedBackAction>(navigatorContainer, presenterHandler), PostCallFeedBackController.PostCallScreen {

    @Composable
    override fun View() {
        val state by collectState()
        ModalDialog(
            title = state.popupTitle,
            description = state.popupContentDescription,
            showCloseIcon = true,
            onDismissRequest = { presenterHandler.handleEvent(PostCallFeedBackAction.Dismiss) },
        ) {
            Text(state.sendRatingHint)
            // Each button has weight 1, so the two split the row evenly, 8 dp apart. Dislike uses
            // the secondary button colors to set it apart.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                VionaButton(Modifier.weight(1f), onClick = { answer(PostCallFeedBackAction.Like) }, text = { Text("👍") })
                VionaButton(
                    Modifier.weight(1f),
                    colors = AppTheme.components.button.secondary(),
                    onClick = { answer(PostCallFeedBackAction.DisLike) },
                    text = { Text("👎") },
                )
            }
        }
    }

    /** Sends the answer, then closes. */
    private fun answer(action: PostCallFeedBackAction) {
        presenterHandler.handleEvent(action)
        presenterHandler.handleEvent(PostCallFeedBackAction.Dismiss)
    }
}
