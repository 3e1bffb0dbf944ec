/*
 * Shows an onboarding screen: a close icon on every step except liveness, then a body whose image,
 * texts and main action depend on the onboarding type. OnBoardingScreen reads the type from the UI
 * state and hands it, with the two callbacks, to getOnBoardingInfo. That function picks the
 * content, wiring the snapshot step to gotImageInfo and the liveness step to gotLivenessInfo. The
 * confirmation-dialog callback passes straight through to the body.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import cab.snapp.driver.common.R
import cab.snapp.facialbiometrics.units.onBraoding.model.OnBoardingType

@Composable
internal fun OnBoardingScreen(
    gotImageInfo: () -> Unit,
    gotLivenessInfo: () -> Unit,
    isConfirmationDialogHidden: (Boolean) -> Unit,
    onCloseClicked: () -> Unit,
    onBoardingUiState: FaceOnBoardingUiState
) {
    BalyTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .margin(R.dimen.margin_standard),
            verticalArrangement = Arrangement.Top
        ) {
            // The close icon is not shown on the liveness step
            if (onBoardingUiState.onBoardingType != OnBoardingType.LIVENESS) {
                // The icon uses a remembered interaction source and an unbounded ripple, so the
                // press effect can spread beyond the icon's bounds. Its null content description
                // leaves it unlabeled for accessibility services.
                Icon(
                    painter = painterResource(id = R.drawable.ic_close_black_24dp),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false)
                        ) {
                            onCloseClicked.invoke()
                        },
                    tint = AppTheme.extraColors.inverse
                )
                // The spacer sits in the same branch, so the gap above the body disappears along
                // with the icon.
                SpacerHeight(dimensionResource(R.dimen.margin_standard))
            }

            OnBoardingBody(
                onBoardingInfo = getOnBoardingInfo(
                    onBoardingUiState.onBoardingType,
                    gotImageInfo,
                    gotLivenessInfo
                ),
                isConfirmationDialogHidden = isConfirmationDialogHidden
            )
        }
    }
}

/**
 * The when is an expression with no else branch, so a new onboarding type will not compile until
 * it gets a case here. Each text field is read by a separate getOnBoardingText call.
 */
@Composable
private fun getOnBoardingInfo(
    type: OnBoardingType,
    gotImageInfo: () -> Unit,
    gotLivenessInfo: () -> Unit,
) = when (type) {
    // The liveness step sets isTakePhotoShown to false and routes its action to gotLivenessInfo.
    OnBoardingType.LIVENESS -> OnBoardingInfo(
        imageId = cab.snapp.facialbiometrics.R.drawable.image_on_boarfing_liveness,
        takePhotoTitle = getOnBoardingText().confirmPhotoTakenWeNeedScanYouFaceLive,
        takePhotoCTA = getOnBoardingText().faceContinue,
        onTakePhotoClick = gotLivenessInfo,
        infoTitle = getOnBoardingText().onboardingLivenessInformationTitle,
        infoBody = getOnBoardingText().onboardingLivenessInformation,
        isTakePhotoShown = false
    )

    // The snapshot step sets isTakePhotoShown to true and routes its action to gotImageInfo.
    OnBoardingType.SNAP_SHOT -> OnBoardingInfo(
        imageId = cab.snapp.facialbiometrics.R.drawable.image_on_boarfing_snap_shot,
        takePhotoTitle = getOnBoardingText().verifyYourIdentity,
        takePhotoCTA = getOnBoardingText().verifyIdentity,
        onTakePhotoClick = gotImageInfo,
        infoTitle = getOnBoardingText().onboardingInformationTitle,
        infoBody = getOnBoardingText().onboardingInformation,
        isTakePhotoShown = true
    )
}
