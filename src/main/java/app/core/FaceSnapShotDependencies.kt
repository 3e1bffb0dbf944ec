package app.core

import android.content.Context

/** What the selfie step takes from the face check: the camera besides the scan's dependencies. */
interface FaceSnapShotDependencies : FacialLivenessDependencies {
    fun imageCaptureCommand(): ImageCaptureController

    fun getContext(): Context
}
