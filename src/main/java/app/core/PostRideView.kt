/*
 * Serves as both the container's view and its presenter contract. It exposes the state producer's
 * state and maps toast-dismiss intents to DialogState2 events. To draw, it calls PostRideScreen
 * with itself.
 */
package app.core

import androidx.compose.runtime.Composable

/** The post-ride container: its feedback, cash adjustment and rating children, and its toasts. */
class PostRideView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<PostRideUiState, DialogState2>,
) : PostRideInteractor.PostRideView, PostRideContract.Presenter, ComposeViewConstructor {

    /**
     * The handler's own StateFlow is exposed, so the screen reads the same stream the producer
     * updates.
     */
    override val uiState = presenterHandler.uiState

    /**
     * ForceFinishedToastDismissed becomes ShowForceFinished and ErrorDismissed becomes
     * ShowFinishError. The when is exhaustive over the sealed class, so a new intent does not
     * compile until it is mapped.
     */
    override fun onIntent(intent: PostRideIntent) {
        presenterHandler.handleEvent(
            when (intent) {
                PostRideIntent.ForceFinishedToastDismissed -> DialogState2.ShowForceFinished
                PostRideIntent.ErrorDismissed -> DialogState2.ShowFinishError
            }
        )
    }

    override val composeViewConstructor: ComposeViewConstructor get() = this

    override fun onAttach() {}

    override fun onDetach() {}

    @Composable
    override fun View() {
        PostRideScreen(navigatorContainer, this)
    }
}
