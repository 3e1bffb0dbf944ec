/*
 * Draws the face-snapshot camera screen entirely from one FaceSnapShotState and holds no state of
 * its own, so each change comes from a new state passed in. A full-screen column stacks the camera
 * body, a spacer and the capture control. Dialogs are composed below them whenever their flags are
 * set. Every user action is handed back to the caller through the lambda parameters. Several
 * dialogs can be composed at once if several flags are true together.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import cab.snapp.driver.common.R

@Composable
fun FaceSnapShotScreen(
    faceSnapShotState: FaceSnapShotState,
    readySurfaceView: (AspectRatioSurfaceView) -> Unit,
    captureImage: () -> Unit,
    onConfirmGuideDialogClick: () -> Unit,
    onCancelCameraAccessClick: () -> Unit,
    onConfirmCameraAccessClick: () -> Unit,
    onConfirmApprovalImageDialog: () -> Unit,
    attachLivenessOnBoarding: () -> Unit,
    onRetakeImageClick: () -> Unit,
    moreInfoClick: () -> Unit,
    retryDialogErrorMessages: () -> Unit
) {
    // The approval dialog's confirm button reads faceRetry when showRetryButton is true and
    // confirm otherwise. Both labels still call onConfirmApprovalImageDialog.
    val retryButtonText = if (faceSnapShotState.showRetryButton) {
        snapShotText.faceRetry
    } else {
        snapShotText.confirm
    }

    BalyTheme {
        Column(modifier = Modifier.fillMaxSize().background(CameraColors.previewRectangleCamera), verticalArrangement = Arrangement.Top) {
            // weight(1f) gives the body all the height left after the spacer and capture control,
            // which keeps the capture control at the bottom of the column.
            FaceSnapShotBody(
                modifier = Modifier.weight(1f),
                showCamera = faceSnapShotState.showCamera,
                moreInfoClick = moreInfoClick,
                readySurfaceView = readySurfaceView
            )
            SpacerHeight(height = dimensionResource(id = R.dimen.margin_standard))

            FaceCaptureComponent(captureImage = captureImage)

            if (faceSnapShotState.showGuideDialog) {
                FacePhotographyGuideDialog(onConfirmClick = onConfirmGuideDialogClick)
            }

            // The camera-access dialog is the only one given a title and showCacelButton = true.
            // Its cancel action goes to onCancelCameraAccessClick.
            if (faceSnapShotState.showCameraAccessDialog) {
                FaceApprovalDialog(
                    title = snapShotText.cameraAccess,
                    confirm = snapShotText.faceAccept,
                    cancel = snapShotText.notKnow,
                    description = snapShotText.cameraAccessDescription,
                    showTitle = true,
                    showCacelButton = true,
                    onConfirmClick = onConfirmCameraAccessClick,
                    onCancelClick = onCancelCameraAccessClick
                )
            }

            // The loading indicator follows showLoadingVerifyFaceImage, so the caller drives it
            // while verification runs. The retakePhoto label is wired to onRetakeImageClick.
            if (faceSnapShotState.showApprovalImageDialog) {
                FaceApprovalDialog(
                    confirm = retryButtonText,
                    cancel = snapShotText.retakePhoto,
                    description = snapShotText.takeAnotherPictureOrConfirm,
                    showLoading = faceSnapShotState.showLoadingVerifyFaceImage,
                    onConfirmClick = onConfirmApprovalImageDialog,
                    onCancelClick = onRetakeImageClick,
                    showCacelButton = false
                )
            }

            // The success dialog never shows loading. Its button calls attachLivenessOnBoarding.
            if (faceSnapShotState.verifySuccessfully) {
                FaceApprovalSuccessfullyDialog(
                    confirm = snapShotText.faceContinue,
                    description = snapShotText.yourPhotoHasBeenSuccessfullyUploaded,
                    showLoading = false,
                    gotoNext = attachLivenessOnBoarding
                )
            }

            // A non-null dialogErrorMessages both shows the error dialog and supplies its text.
            // Null hides the dialog.
            faceSnapShotState.dialogErrorMessages?.let { errorText ->
                FaceDialogErrorMessages(
                    gotoNext = retryDialogErrorMessages,
                    text = errorText
                )
            }
        }
    }
}
