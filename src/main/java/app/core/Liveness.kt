/*
 * Lays out a liveness screen with a camera area on top, a standard-margin spacer below it, and one
 * centered bold status line at the bottom. LivenessBody sets the background from the state's
 * surface background and hands the camera callback down unchanged. AnimatedLivenessText picks the
 * status text. The preparing message takes priority over everything else, and feedback appears
 * only while no face dialog error is set.
 */
package app.core

import android.view.SurfaceView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import cab.snapp.driver.common.R
import cab.snapp.facialbiometrics.units.liveness.contract.FaceDialogErrorType
import cab.snapp.facialbiometrics.units.liveness.contract.SurfaceBackground

@Composable
fun LivenessBody(
    livenessUiState: LivenessUiState,
    startLiveness: (SurfaceView) -> Unit,
    isShowFaceDialogErrorMessages: FaceDialogErrorType,
    hideContent: Boolean
) {
    // Stays black unless the surface background is BRIGHT, in which case the preview rectangle
    // color is used instead.
    var backgroundColor = Color.Black

    if (livenessUiState.surfaceBackground == SurfaceBackground.BRIGHT) {
        backgroundColor = LivenessColors.previewRectangleCamera
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Receives startLiveness as its showLiveness callback.
        LivenessCameraComponent(
            showCamera = livenessUiState.showCamera, showLiveness = startLiveness
        )
        SpacerHeight(dimensionResource(R.dimen.margin_standard))
        // Feedback is allowed only when the error type is NONE; any other type leaves the line
        // empty unless the preparing flag is set.
        AnimatedLivenessText(
            hideContent = hideContent,
            livenessUiState = livenessUiState,
            showFeedback = isShowFaceDialogErrorMessages == FaceDialogErrorType.NONE
        )
    }
}

@Composable
fun AnimatedLivenessText(
    hideContent: Boolean,
    livenessUiState: LivenessUiState,
    showFeedback: Boolean
) {
    // Both transitions are None, so hiding or showing the text takes effect at once without
    // animation.
    AnimatedVisibility(
        visible = !hideContent, enter = EnterTransition.None, exit = ExitTransition.None
    ) {
        // For example, showTextPrepreing false and showFeedback true gives the message mapped from
        // feedbackFace; if both are false, the text is an empty string.
        val text = if (livenessUiState.showTextPrepreing) {
            getLivenessText().cameraIsBeingPreparedToScanYourFace
        } else if (showFeedback) {
            mapFeedbackToMessage(livenessUiState.feedbackFace)
        } else {
            ""
        }
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
