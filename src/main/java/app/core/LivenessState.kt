package app.core

import android.view.SurfaceView

/**
 * StartLiveness is the only state carrying a value, the SurfaceView.
 */
sealed class LivenessState {
    object Idle : LivenessState()
    object Ready : LivenessState()
    data class StartLiveness(val surfaceView: SurfaceView) : LivenessState()
    object Processing : LivenessState()
    object Failed : LivenessState()
    object Completed : LivenessState()
}
