package app.core

import android.view.SurfaceView

import cab.snapp.facialbiometrics.units.liveness.dehkhoda.LivenessText

/**
 * The scan's states: BackEnd ones are what its screen asks the interactor to do, FrontEnd ones
 * what the interactor shows on the screen. StartLiveness carries the camera's SurfaceView.
 */
sealed class LivenessState {
    sealed class BackEnd : LivenessState() {
        data class GetLivenessText(val text: LivenessText) : BackEnd()
        data class StartLiveness(val surfaceView: SurfaceView) : BackEnd()
        object CheckingForFailure : BackEnd()
        object Reset : BackEnd()
        object LivenessSuccess : BackEnd()
        object Retry : BackEnd()
        data class Cancel(val reason: String? = null) : BackEnd()
        object LoadResources : BackEnd()
        object Finish : BackEnd()
    }

    sealed class FrontEnd : LivenessState() {
        data class LoadTextSuccess(val text: LivenessText) : FrontEnd()
        object StartLiveness : FrontEnd()
        object ShowRetryWithError : FrontEnd()
        object ShowFailure : FrontEnd()
        object NoInternet : FrontEnd()
        object UnknownError : FrontEnd()
    }
}
