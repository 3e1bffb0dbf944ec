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
}
