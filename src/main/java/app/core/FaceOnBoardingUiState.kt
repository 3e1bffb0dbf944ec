package app.core

import cab.snapp.facialbiometrics.units.onBraoding.dehkhoda.OnBoardingText
import cab.snapp.facialbiometrics.units.onBraoding.model.OnBoardingType

/**
 * A new state defaults to the SNAP_SHOT onboarding type.
 */
data class FaceOnBoardingUiState(
    val onBoardingType: OnBoardingType = OnBoardingType.SNAP_SHOT,
    val onBoardingText: OnBoardingText = OnBoardingText(),
)
