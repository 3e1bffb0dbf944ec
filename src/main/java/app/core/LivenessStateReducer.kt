/*
 * Unmatched states, including back-end ones other than Reset, return the UI state unchanged.
 */
package app.core

import cab.snapp.facialbiometrics.units.liveness.contract.AnalyzedResult
import cab.snapp.facialbiometrics.units.liveness.contract.FaceDialogErrorType

/** The scan screen's flags once [state] is shown: what each front-end state (and a reset) changes. */
fun LivenessUiState.copy(state: LivenessState): LivenessUiState = when (state) {
    is LivenessState.FrontEnd.LoadTextSuccess -> copy(livenessText = state.text)
    // Starting shows the camera and hides the preparing text, error dialog and loader.
    LivenessState.FrontEnd.StartLiveness -> copy(
        showCamera = true,
        showTextPrepreing = false,
        showFaceDialogErrorMessages = FaceDialogErrorType.NONE,
        showFaceDialogLoading = false,
    )
    // Both share the restart-liveness dialog.
    LivenessState.FrontEnd.ShowRetryWithError, LivenessState.FrontEnd.NoInternet -> copy(
        showFaceDialogErrorMessages = FaceDialogErrorType.RESTART_LIVENESS,
        showFaceDialogLoading = false,
    )
    // Failures switch to the technical-problem screen and drop any dialog.
    LivenessState.FrontEnd.ShowFailure, LivenessState.FrontEnd.UnknownError -> copy(
        showTechProblemScreen = true,
        showFaceDialogErrorMessages = FaceDialogErrorType.NONE,
    )
    // Reset clears the result and face feedback and shows the preparing text again.
    LivenessState.BackEnd.Reset -> copy(analyzedResult = AnalyzedResult.NONE, showTextPrepreing = true, feedbackFace = null)
    else -> this
}
