package app.core

import cab.snapp.facialbiometrics.units.onBraoding.dehkhoda.OnBoardingText
import cab.snapp.facialbiometrics.units.onBraoding.model.OnBoardingType

/**
 * A new state defaults to the SNAP_SHOT onboarding type.
 */
data class FaceOnBoardingUiState(
    val onBoardingType: OnBoardingType = OnBoardingType.SNAP_SHOT,
    val onBoardingText: OnBoardingText = OnBoardingText(),
    /** Called with the driver's answer to "don't show this again". */
    val onConfirmShowingOnBoardingPage: (Boolean) -> Unit = {},
    /** Sends a request on the face check's step channel. */
    val onNavigationAction: (RequestState) -> Unit = {},
)

/** This state with the page's texts replaced. */
fun FaceOnBoardingUiState.copy(text: OnBoardingText) = copy(onBoardingText = text)
