/*
 * Shows the on-boarding screen from the handler's UI state and turns its buttons, confirmation
 * dialog and close into calls on that same state. The presenter keeps nothing of its own and does
 * no work on attach or detach.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * The on-boarding page's screen: its button goes on to the selfie (or, before the scan, to the
 * scan), its close leaves the check.
 */
class OnBoardingPresenter(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<FaceOnBoardingUiState, OnBoardingEvent>,
) : FacialOnBoardingFragment.FacialOnBoardingView, ComposeViewConstructor {

    override val composeViewConstructor: ComposeViewConstructor
        get() = this

    @Composable
    override fun View() {
        val state by presenterHandler.uiState.collectAsStateWithLifecycle()
        TextContainer(state.onBoardingText) {
            // Each navigation callback passes a different RequestState to onNavigationAction
            // (Idle, Success or Cancelled), so the state, not this class, decides where the check
            // goes.
            OnBoardingScreen(
                gotImageInfo = { state.onNavigationAction(RequestState.Idle.INSTANCE) },
                gotLivenessInfo = { state.onNavigationAction(RequestState.Success.INSTANCE) },
                isConfirmationDialogHidden = { state.onConfirmShowingOnBoardingPage(it) },
                onCloseClicked = { state.onNavigationAction(RequestState.Cancelled.INSTANCE) },
                onBoardingUiState = state,
            )
        }
    }

    override fun onAttach() {}

    override fun onDetach() {}
}
