/*
 * Bundles one face-analysis snapshot: nullable tracking state, required app action, feedback and
 * warning, plus a callback that marks the analysis as completed.
 */
package app.core

import app.galdeto.faceid.data.dataSource.model.local.faceTrackModel.ActionRequiredFromApplicationInfo
import app.galdeto.faceid.data.dataSource.model.local.faceTrackModel.FaceTrackingStateInfo
import app.galdeto.faceid.data.dataSource.model.local.faceTrackModel.FaceWarning
import app.galdeto.faceid.data.dataSource.model.local.faceTrackModel.FeedbackFace

/**
 * faceTrackingState is the only var, so it can be reassigned after construction.
 */
data class AnalyzingFaceInfo(
    var faceTrackingState: FaceTrackingStateInfo?,
    val actionRequiredFromApplicationInfo: ActionRequiredFromApplicationInfo?,
    val feedbackFace: FeedbackFace?,
    val warning: FaceWarning?,
    val setAsCompleted: () -> Unit
)
