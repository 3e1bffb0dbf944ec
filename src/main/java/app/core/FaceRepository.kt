package app.core

import cab.snapp.facialbiometrics.units.onBraoding.model.OnBoardingType

/**
 * What the units of one face check share: the on-boarding step to show, the selfie's path, and the
 * file id and liveness token the backend gave for it. Whether the on-boarding page is still shown
 * (until the driver ticks "don't show this again") is kept for the process.
 */
class FaceRepository {
    var onBoardingType: OnBoardingType = OnBoardingType.SNAP_SHOT
    var faceImagePath: String? = null
    var fileId: String = ""
    var livenessToken: String = ""

    var isShowingOnBoardingPage: Boolean
        get() = showOnBoardingPage
        set(value) {
            showOnBoardingPage = value
        }

    private companion object {
        @Volatile
        var showOnBoardingPage = true
    }
}
