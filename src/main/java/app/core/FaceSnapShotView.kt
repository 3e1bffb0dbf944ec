/*
 * Draws the selfie step from the presenter's state and turns every control on the screen into a
 * SnapShotEvent for the same presenter handler. State comes in through uiState and events go out
 * through handleEvent, so the view keeps no state of its own.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/** The selfie step's screen: the camera, its dialogs, and the events they send to the presenter. */
class FaceSnapShotView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<FaceSnapShotState, SnapShotEvent>,
) : SnapShotPresenter.SnapShotView, ComposeViewConstructor {

    /**
     * The view is its own constructor, so this class's View is what gets composed.
     */
    override val composeViewConstructor: ComposeViewConstructor
        get() = this

    @Composable
    override fun View() {
        // Collection follows the lifecycle, and each new state recomposes the screen.
        val state by presenterHandler.uiState.collectAsStateWithLifecycle()
        val send = presenterHandler::handleEvent
        TextContainer(state.snapShotText) {
            // The retake button and the error dialog's retry both send RetryDialogErrorMessages,
            // so changing that event changes both controls.
            FaceSnapShotScreen(
                faceSnapShotState = state,
                readySurfaceView = { send(SnapShotEvent.ReadySurfaceView(it)) },
                captureImage = { send(SnapShotEvent.CaptureImage) },
                onConfirmGuideDialogClick = { send(SnapShotEvent.ConfirmGuideDialogClick) },
                onCancelCameraAccessClick = { send(SnapShotEvent.DetachFacialBiometric) },
                onConfirmCameraAccessClick = { send(SnapShotEvent.ConfirmCameraAccessClick) },
                onConfirmApprovalImageDialog = { send(SnapShotEvent.VerifyFaceImage) },
                attachLivenessOnBoarding = { send(SnapShotEvent.AttachLivenessOnBoarding) },
                onRetakeImageClick = { send(SnapShotEvent.RetryDialogErrorMessages) },
                moreInfoClick = { send(SnapShotEvent.MoreInfoClick) },
                retryDialogErrorMessages = { send(SnapShotEvent.RetryDialogErrorMessages) },
            )
        }
    }

    override fun onAttach() {}

    override fun onDetach() {}
}
