/*
 * Holds the snapshot unit's display strings as a DehkhodaTexts implementation, and each of its
 * fourteen properties defaults to an empty string, so any subset can be passed by name.
 */
package cab.snapp.facialbiometrics.units.snapShot.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Unlike OnBoardingText this is a plain class, so it has no generated equals, hashCode, copy or
 * componentN functions.
 */
class SnapShotText(
    val howToTakeAClearSelfie: String = "",
    val retakePhoto: String = "",
    val faceAccept: String = "",
    val cameraAccess: String = "",
    val notKnow: String = "",
    val cameraAccessDescription: String = "",
    val confirm: String = "",
    val takeAnotherPictureOrConfirm: String = "",
    val faceContinue: String = "",
    val photographyGuide: String = "",
    val rulesOfTakingPhoto: String = "",
    val putYourFaceCircleAndPressButton: String = "",
    val yourPhotoHasBeenSuccessfullyUploaded: String = "",
    val faceRetry: String = ""
) : DehkhodaTexts
