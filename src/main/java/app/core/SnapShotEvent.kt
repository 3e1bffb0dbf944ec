/*
 * Events of the selfie screen: objects for the actions that carry nothing, and a data class for
 * the ready surface view, the only event with a value. A when over the sealed class can therefore
 * match each case.
 */
package app.core

/** What the selfie step's screen asks its presenter to do. */
sealed class SnapShotEvent {
    object AttachLivenessOnBoarding : SnapShotEvent()
    object CaptureImage : SnapShotEvent()
    object DetachFacialBiometric : SnapShotEvent()
    object MoreInfoClick : SnapShotEvent()
    object ConfirmCameraAccessClick : SnapShotEvent()
    object ConfirmGuideDialogClick : SnapShotEvent()
    data class ReadySurfaceView(val surface: AspectRatioSurfaceView) : SnapShotEvent()
    object RetryDialogErrorMessages : SnapShotEvent()
    object VerifyFaceImage : SnapShotEvent()
}
