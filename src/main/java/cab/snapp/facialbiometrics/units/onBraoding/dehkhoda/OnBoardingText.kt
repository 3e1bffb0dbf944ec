/*
 * Holds the onboarding unit's display strings as a DehkhodaTexts implementation, and each of its
 * nine properties defaults to an empty string, so it can be built with no arguments.
 */
package cab.snapp.facialbiometrics.units.onBraoding.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Being a data class, instances compare by value and copy can replace one string while keeping the
 * rest.
 */
data class OnBoardingText(
    val verifyIdentity: String = "",
    val doNotShowMeAnymore: String = "",
    val confirmPhotoTakenWeNeedScanYouFaceLive: String = "",
    val onboardingLivenessInformation: String = "",
    val verifyYourIdentity: String = "",
    val onboardingInformation: String = "",
    val onboardingInformationTitle: String = "",
    val onboardingLivenessInformationTitle: String = "",
    val faceContinue: String = ""
) : DehkhodaTexts
