/*
 * Implements DehkhodaKeys as a set of fixed string keys, one per property, for the
 * facial-biometrics screens. The class and every property are open, so a subclass can override any
 * single key. Callers that read through a FacialKey reference would then get the new value without
 * changing. Apart from one noted exception, each value is the property name written in snake_case.
 * There is no logic or shared state: every value is a constant set when the object is built.
 */
package cab.snapp.facialbiometrics.units.facialBiometrics.dehkhoda

import androidx.compose.runtime.internal.StabilityInferred
import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys

@StabilityInferred(parameters = 1)
open class FacialKey : DehkhodaKeys {
    /**
     * Each value is the literal key a lookup receives. Editing a value changes which entry is
     * found, even though the property name stays the same.
     */
    open val onboardingInformation: String = "onboarding_information"
    open val onboardingLivenessInformation: String = "onboarding_liveness_information"
    open val verifyYourIdentity: String = "verify_your_identity"
    open val verifyIdentity: String = "verify_identity"
    open val putYourFaceCircleAndPressButton: String = "put_your_face_circle_and_press_button"
    open val retakePhoto: String = "retake_photo"
    open val photographyGuide: String = "photography_guide"
    open val faceContinue: String = "face_continue"
    open val rulesOfTakingPhoto: String = "rules_of_taking_photo"
    open val registeredSuccessfully: String = "registered_successfully"
    open val doNotShowMeAnymore: String = "do_not_show_me_anymore"
    open val cameraAccess: String = "camera_access"
    open val cameraAccessDescription: String = "camera_access_description"
    open val notKnow: String = "not_know"
    open val howToTakeAClearSelfie: String = "how_to_take_a_clear_selfie"
    open val takeAnotherPictureOrConfirm: String = "take_another_picture_or_confirm"
    /**
     * The value repeats the property name word for word in snake_case, including its wording, so
     * renaming the property does not change the key.
     */
    open val confirmPhotoTakenWeNeedScanYouFaceLive: String = "confirm_photo_taken_we_need_scan_you_face_live"
    open val faceAccept: String = "face_accept"
    open val faceRetry: String = "face_retry"
    open val holdStill: String = "hold_still"
    open val lookAtCamera: String = "look_at_camera"
    open val moveInCloser: String = "move_in_closer"
    open val moveFartherAway: String = "move_farther_away"
    open val feedbackReduceMovement: String = "feedback_reduce_movement"
    open val readSetSmile: String = "read_set_smile"
    open val feedbackAttentionNotNeeded: String = "feedback_attention_not_needed"
    open val cameraIsBeingPreparedToScanYourFace: String = "camera_is_being_prepared_to_scan_your_face"
    open val yourPhotoHasBeenSuccessfullyVerified: String = "your_photo_has_been_successfully_verified"
    open val techProblemDescription: String = "tech_problem_description"
    open val techProblemTitle: String = "tech_problem_title"
    open val techProblemAndRetryAgain: String = "tech_problem_and_retry_again"
    /**
     * This value is the camelCase property name itself, not snake_case like the others. Any code
     * that derives or matches keys by the snake_case pattern must treat it separately.
     */
    open val sentYourPhotoForVerification: String = "sentYourPhotoForVerification"
    open val confirm: String = "confirm"
    open val yourPhotoHasBeenSuccessfullyUploaded: String = "your_photo_has_been_successfully_uploaded"
    open val onboardingInformationTitle: String = "onboarding_information_title"
    open val onboardingLivenessInformationTitle: String = "onboarding_liveness_information_title"
}
