/*
 * Draws the face scan from the presenter's UI state and turns every user action into a back-end
 * state sent through handleEvent. Flags choose one full-screen part. The error dialog is drawn
 * after that part, so it can sit over any of them.
 */
package app.core

import android.view.SurfaceView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.galdeto.faceid.data.dataSource.model.local.faceTrackModel.FeedbackFace
import cab.snapp.facialbiometrics.units.liveness.contract.AnalyzedResult
import cab.snapp.facialbiometrics.units.liveness.contract.FaceDialogErrorType

/**
 * The live face scan's screen: the technical-problem screen, the manual-review page, or the scan
 * itself (camera, feedback and result dialog), with its error dialogs on top. Every button sends its
 * event to the interactor.
 */
class LivenessView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<LivenessUiState, LivenessState>,
) : LivenessInteractor.LivenessHost, ComposeViewConstructor {

    /**
     * The view builds its own compose content, so it returns itself.
     */
    override val composeViewConstructor: ComposeViewConstructor
        get() = this

    @Composable
    override fun View() {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below started, so no
        // recomposition happens off screen.
        val state by presenterHandler.uiState.collectAsStateWithLifecycle()
        val send = presenterHandler::handleEvent
        TextContainer(state.livenessText) {
            // If both flags are set, the technical-problem screen wins; both screens end the flow
            // with the same Finish event.
            when {
                state.showTechProblemScreen -> TechProblemScreen(confirmClick = { send(LivenessState.BackEnd.Finish) })
                state.showManalCheckPage -> ManualScreen(onConfirmClick = { send(LivenessState.BackEnd.Finish) })
                else -> LivenessScreen(
                    state,
                    startLiveness = { surfaceView: SurfaceView -> send(LivenessState.BackEnd.StartLiveness(surfaceView)) },
                    livenessDone = { send(LivenessState.BackEnd.LivenessSuccess) },
                )
            }
            when (state.showFaceDialogErrorMessages) {
                // RESTART_LIVENESS retries the scan while CHECKING re-sends a failure check; both
                // show the same retry text.
                FaceDialogErrorType.RESTART_LIVENESS -> FaceDialogErrorMessages(
                    onConfirmClick = { send(LivenessState.BackEnd.Retry) },
                    description = getLivenessText().techProblemAndRetryAgain,
                )
                FaceDialogErrorType.CHECKING -> FaceDialogErrorMessages(
                    onConfirmClick = { send(LivenessState.BackEnd.CheckingForFailure) },
                    description = getLivenessText().techProblemAndRetryAgain,
                )
                FaceDialogErrorType.NONE -> {}
            }
        }
    }

    /** The camera with its feedback, and the result dialog while the result is awaited or shown. */
    @Composable
    private fun LivenessScreen(state: LivenessUiState, startLiveness: (SurfaceView) -> Unit, livenessDone: () -> Unit) {
        // The feedback flag is computed once and given to both the body and the result dialog.
        val attentionNotNeeded = state.feedbackFace == FeedbackFace.ATTENTION_NOT_NEEDED
        LivenessBody(state, startLiveness, state.showFaceDialogErrorMessages, attentionNotNeeded)
        // With no enter or exit transition, the dialog appears and disappears at once.
        AnimatedVisibility(
            visible = state.analyzedResult == AnalyzedResult.LOADING || state.analyzedResult == AnalyzedResult.SUCCESSFUL,
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            FinishingAnalyzedDialog(attentionNotNeeded, state.feedbackFace, state.analyzedResult, livenessDone)
        }
    }

    /**
     * The view holds no resources of its own to set up or release.
     */
    override fun onAttach() {}

    override fun onDetach() {}
}
