/*
 * Groups seven liveness text values into one DehkhodaTexts data class, and each defaults to an
 * empty string, so a no-argument instance is valid.
 */
package cab.snapp.facialbiometrics.units.liveness.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

data class LivenessText(
    val confirm: String = "",
    val techProblemAndRetryAgain: String = "",
    val yourPhotoHasBeenSuccessfullyVerified: String = "",
    val registeredSuccessfully: String = "",
    val sentYourPhotoForVerification: String = "",
    val cameraIsBeingPreparedToScanYourFace: String = "",
    val yourPhotoHasBeenSuccessfullyUploaded: String = ""
) : DehkhodaTexts
