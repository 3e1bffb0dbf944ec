/*
 * Shows a full-screen confirmation page with an image, a headline and a message centred at the
 * top, and a divider and confirm button pinned to the bottom. The caller's onConfirmClick is
 * handed straight to the button, so the screen holds no state of its own and does nothing else
 * when confirm is tapped. Every size comes from dimension resources and the colours come from the
 * Material theme and AppTheme.extraColors.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.Image
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import cab.snapp.driver.common.R
import cab.snapp.facialbiometrics.R as facialbiometricsR

@Composable
fun ManualScreen(
    onConfirmClick: () -> Unit
) {
    // The theme is read once so the background colour and the h2 headline style come from the same
    // MaterialTheme.
    val theme = MaterialTheme
    val background = theme.colors.background

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(background)
            .padding(dimensionResource(R.dimen.margin_standard)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        SpacerHeight(dimensionResource(R.dimen.margin_standard))

        // A null contentDescription lets accessibility services treat the image as decorative, so
        // only the two texts are announced.
        Image(
            painterResource(facialbiometricsR.drawable.successfuly_verified_image),
            contentDescription = null,
            modifier = Modifier
                .width(
                    dimensionResource(facialbiometricsR.dimen.image_onboarding_width),
                )
                .height(dimensionResource(facialbiometricsR.dimen.image_onboarding_height))
        )

        SpacerHeight(dimensionResource(R.dimen.margin_xlarge))


        // Each text block calls getLivenessText() again and reads one field from the result. The
        // headline uses the darker gray08 and the h2 style.
        Text(
            text = getLivenessText().registeredSuccessfully,
            color = AppTheme.extraColors.gray08,
            textAlign = TextAlign.Center,
            style = theme.typography.h2
        )

        SpacerHeight(dimensionResource(R.dimen.margin_standard))


        Text(
            text = getLivenessText().sentYourPhotoForVerification,
            color = AppTheme.extraColors.gray07,
            textAlign = TextAlign.Center
        )

        // The weighted spacer takes all the height left over, which pushes the divider and button
        // to the bottom. Because of this, the Column's Center arrangement has no free space to
        // share out.
        Spacer(modifier = Modifier.weight(1f))

        Divider(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.margin_medium))
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.divider_height))
                .background(color = AppTheme.extraColors.gray03),
        )

        SpacerHeight(dimensionResource(R.dimen.margin_medium))

        // onConfirmClick is passed on as it is, so a tap runs exactly the caller's handler.
        FaceButton(
            title = getLivenessText().confirm,
            onClick = onConfirmClick
        )



    }
}
