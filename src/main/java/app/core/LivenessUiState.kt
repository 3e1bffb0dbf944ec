/*
 * Holds the liveness check screen state as one immutable data class value whose defaults form the
 * starting state. Updates go through copy(), so earlier values stay unchanged.
 */
package app.core

import app.galdeto.faceid.data.dataSource.model.local.faceTrackModel.FeedbackFace
import cab.snapp.facialbiometrics.units.liveness.contract.AnalyzedResult
import cab.snapp.facialbiometrics.units.liveness.contract.FaceDialogErrorType
import cab.snapp.facialbiometrics.units.liveness.contract.SurfaceBackground
import cab.snapp.facialbiometrics.units.liveness.dehkhoda.LivenessText

/**
 * The starting state shows no camera and no face feedback, has AnalyzedResult.NONE and
 * FaceDialogErrorType.NONE with a BRIGHT surface background, and turns the preparing text on.
 */
data class LivenessUiState(
    val feedbackFace: FeedbackFace? = null,
    val analyzedResult: AnalyzedResult = AnalyzedResult.NONE,
    val showTechProblemScreen: Boolean = false,
    val showManalCheckPage: Boolean = false,
    val surfaceBackground: SurfaceBackground = SurfaceBackground.BRIGHT,
    val showCamera: Boolean = false,
    val showFaceDialogErrorMessages: FaceDialogErrorType = FaceDialogErrorType.NONE,
    val showFaceDialogLoading: Boolean = false,
    val showTextPrepreing: Boolean = true,
    val livenessText: LivenessText = LivenessText()
)
