package app.core

/** The requests the selfie step sends on the face check's step channel. */
object FacialNavigationAction {
    /** The selfie was verified: on to the scan's on-boarding page. */
    val LivenessOnBoarding: RequestState = RequestState.Loading.INSTANCE

    /** The selfie step is left: the check ends. */
    val DetachFacialBiometric: RequestState = RequestState.Empty.INSTANCE

    /** The selfie step is shown. */
    val SnapShotAttached: RequestState = RequestState.Attached.INSTANCE
}

/** The face check's camera, as the selfie step names it. */
typealias ImageCaptureCommand = ImageCaptureController

/** The selfie step's data provider. */
typealias SnapShotDataProvider = FaceImageViewModel

