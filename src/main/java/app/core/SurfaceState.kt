package app.core

/**
 * Only ReadySurfaceView carries data, namely the surface view. Every other state is a singleton
 * object.
 */
sealed class SurfaceState {
    object Idle : SurfaceState()
    object Loading : SurfaceState()
    object Error : SurfaceState()
    object Paused : SurfaceState()
    object Stopped : SurfaceState()
    object Initializing : SurfaceState()
    object Released : SurfaceState()
    data class ReadySurfaceView(val surfaceView: AspectRatioSurfaceView) : SurfaceState()
    object Destroyed : SurfaceState()
    object Unavailable : SurfaceState()
    object Closed : SurfaceState()

    /** How each step of the selfie flow changes the selfie screen's state. */
    companion object {
        /** The camera is open again for a new photo. */
        fun Reset(state: FaceSnapShotState) = state.copy(
            facePath = null,
            showApprovalImageDialog = false,
            showLoadingVerifyFaceImage = false,
            verifySuccessfully = false,
            dialogErrorMessages = null,
            showRetryButton = false,
            showCamera = true,
        )

        /** A photo was taken: the driver confirms it or takes another. */
        fun ImageCaptured(state: FaceSnapShotState, facePath: String) = state.copy(facePath = facePath, showApprovalImageDialog = true)

        fun MoreInfo(state: FaceSnapShotState) = state.copy(showGuideDialog = true)

        fun GuideDialogConfirmed(state: FaceSnapShotState) = state.copy(showGuideDialog = false)

        fun CameraAccessConfirmed(state: FaceSnapShotState) = state.copy(showCameraAccessDialog = false)

        fun CameraOpening(state: FaceSnapShotState) = state.copy(showCamera = true)

        /** The camera may be used now: the guide's continue opens it. */
        fun ReopenCamera(state: FaceSnapShotState) = state.copy(showCameraAccessDialog = false, showGuideDialog = true)

        /** The camera was refused but may be asked for again: the driver is told why it is needed. */
        fun NoPermission(state: FaceSnapShotState) = state.copy(showCameraAccessDialog = true)

        /** The camera was refused for good: the app's settings are opened. */
        fun CameraPermission(state: FaceSnapShotState) = state.copy(showCameraAccessDialog = false)

        fun RetryDialogDismissed(state: FaceSnapShotState) = state.copy(dialogErrorMessages = null, showRetryButton = false)

        /** The photo is being checked. */
        fun Verifying(state: FaceSnapShotState) = state.copy(showLoadingVerifyFaceImage = true)

        /** The photo was verified: the driver goes on to the live scan. */
        fun Verified(state: FaceSnapShotState) = state.copy(
            showLoadingVerifyFaceImage = false,
            showApprovalImageDialog = false,
            verifySuccessfully = true,
        )

        /** The check refused the photo and said why. */
        fun VerifyError(state: FaceSnapShotState, error: cab.snapp.driver.network.models.DataLayerError) = state.copy(
            showLoadingVerifyFaceImage = false,
            showApprovalImageDialog = false,
            dialogErrorMessages = error.message.orEmpty(),
        )

        /** The check could not be made: the driver may try again. */
        fun VerifyFailed(state: FaceSnapShotState) = state.copy(showLoadingVerifyFaceImage = false, showRetryButton = true)

        fun RestartUi(state: FaceSnapShotState, text: cab.snapp.facialbiometrics.units.snapShot.dehkhoda.SnapShotText) = state.copy(snapShotText = text)
    }
}
