/*
 * Renders the post-ride feedback screen in Compose. It collects the presenter's UI state with
 * lifecycle awareness, wraps the screen in text and theme providers, and routes user actions
 * through remembered lambdas to the presenter handler. A navigator container tagged
 * RIDE_RATING_CONTAINER is placed after the screen in the same full-size box, so it is drawn above
 * it. The view returns itself as its compose constructor, and attaching or detaching does nothing.
 */
package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

class RideRatingView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<PostRideFeedbackUiState, PostRideFeedbackUiEvent>,
) : PostRideFeedbackView, ComposeViewConstructor {

    override val composeViewConstructor: ComposeViewConstructor
        get() = this

    @Composable
    override fun View() {
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()
        TextContainer(uiState.texts) {
            BalyTheme {
                // Keying remember on presenterHandler keeps the same lambda across recompositions,
                // so the screen is not handed new callbacks each time; a different handler
                // rebuilds them.
                val gradeListener = remember(presenterHandler) { { presenterHandler.onGradeChanged() } }
                val onSubmitComment = remember {
                    { userComment: String -> presenterHandler.onCommentTextSubmitted(userComment) }
                }
                val commentTypeItemClickListener = remember(presenterHandler) { { presenterHandler.onCommentSelected() } }
                val showCommentBoxListener = remember(presenterHandler) { { presenterHandler.onShowCommentBox() } }
                val onSkipFeedback = remember(presenterHandler) { { presenterHandler.onSkipFeedback() } }
                // These flags live in the composition and reset to false when View leaves it; they
                // are passed as MutableState so the screen can read and change them.
                val isShowCommentBox = remember { mutableStateOf(false) }
                val gradeButtonClicked = remember { mutableStateOf(false) }
                val onGradeButtonClicked = remember(presenterHandler) {
                    {
                        // The flag is set before the presenter is told, so the screen already
                        // treats the button as clicked on the next recomposition.
                        gradeButtonClicked.value = true
                        presenterHandler.onRideFinishClicked()
                    }
                }
                Box(modifier = Modifier.fillMaxSize()) {
                    PostRideFeedbackScreen(
                        uiState,
                        gradeListener,
                        commentTypeItemClickListener,
                        showCommentBoxListener,
                        isShowCommentBox,
                        gradeButtonClicked,
                        onGradeButtonClicked,
                        onSubmitComment,
                        onSkipFeedback,
                    )
                    // Declared after the screen inside the Box, so whatever the container shows is
                    // drawn on top of the feedback screen.
                    Container(
                        navigatorContainer = navigatorContainer,
                        tag = RIDE_RATING_CONTAINER,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }
    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    companion object {
        const val RIDE_RATING_CONTAINER = "RIDE_RATING_CONTAINER"
    }
}
