/*
 * Draws a footer panel for face capture: a surface with a custom shadow and theme background
 * holding a centered column of an instruction text and a circular capture image. The caller's
 * captureImage lambda is passed straight to captureButton and runs on each tap of the image. No
 * state is kept here, so whatever the capture does is up to the caller.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import cab.snapp.facialbiometrics.R as FaceR

@Composable
fun FaceCaptureComponent(modifier: Modifier = Modifier, captureImage: () -> Unit) {
    // The caller's modifier is chained first, then the shadow and the background. The elevation
    // adds the Surface's own shadow, sized from a separate dimension resource.
    Surface(
        modifier = modifier
            .customShadow(
                color = CameraColors.shadow,
                offsetY = dimensionResource(FaceR.dimen.footer_offset_y_shadow),
                blurRadius = dimensionResource(FaceR.dimen.footer_blur_radius_shadow)
            )
            .background(MaterialTheme.colors.background),
        color = MaterialTheme.colors.background,
        elevation = dimensionResource(FaceR.dimen.footer_panel_shadow_height)
    ) {
        // A fresh Modifier is used here, so the caller's modifier affects only the Surface. The
        // column's padding uses the same standard margin as the two spacers.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_standard)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SpacerHeight(dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_standard))
            Text(
                text = snapShotText.putYourFaceCircleAndPressButton,
                color = AppTheme.extraColors.gray07,
                fontSize = dimensionResource(cab.snapp.driver.common.R.dimen.font_size_large).getTextSp(),
                textAlign = TextAlign.Center
            )
            SpacerHeight(dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_standard))
            captureButton(captureImage)
        }
    }
}

/**
 * Clipping to CircleShape before clickable keeps the press ripple inside the circle. The tappable
 * area stays the square set by size.
 */
@Composable
private fun captureButton(captureImage: () -> Unit) {
    val image = painterResource(id = FaceR.drawable.ic_face_capture)
    Image(
        painter = image,
        contentDescription = null,
        modifier = Modifier
            .clip(CircleShape)
            .size(dimensionResource(id = FaceR.dimen.capture_image_status))
            .clickable { captureImage() }
    )
}
