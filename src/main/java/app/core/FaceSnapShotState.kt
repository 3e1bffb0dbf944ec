package app.core

import cab.snapp.facialbiometrics.units.snapShot.dehkhoda.SnapShotText

/**
 * The defaults describe the first screen: the guide dialog is shown and the camera and other
 * dialogs are hidden. Each change is made with copy, so untouched flags keep their values.
 */
data class FaceSnapShotState(
    /**
     * this value save face path of User
     */
    val facePath: String? = null,
    /**
     * this value shows user should get snapshot of face
     */
    val showGuideDialog: Boolean = true,
    val showCameraAccessDialog: Boolean = false,
    /**
     * this value shows user should approve  face path
     */
    val showApprovalImageDialog: Boolean = false,
    /**
     * appears for on and off camera
     */
    val showCamera: Boolean = false,
    /**
     * this value shows that verify Image face
     */
    val showLoadingVerifyFaceImage: Boolean = false,
    /**
     * this value shows that the face image was verified successfully
     */
    val verifySuccessfully: Boolean = false,
    /**
     * error message shown in the dialog
     */
    val dialogErrorMessages: String? = null,
    /**
     * this is retry button for SnapShot
     */
    val showRetryButton: Boolean = false,
    val showTechProblem: Boolean = false,
    val snapShotText:SnapShotText = SnapShotText(),
)
