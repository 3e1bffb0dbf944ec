/*
 * Shows a guide dialog with a correct and a wrong example face photo and a list of photo-taking
 * rules. FacePhotographyGuideDialog puts FacePhotographyGuideContent inside a ModalDialog. The
 * content places two FaceStatusItem columns side by side in a row, then the bullet list of rules,
 * then a divider. FaceStatusItem is an extension on RowScope, so it can take an equal weight of
 * that row.
 */
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import cab.snapp.driver.common.R

/**
 * NonRestartableComposable gives this function no restart scope of its own, so it recomposes only
 * as part of its caller.
 */
@Composable
@NonRestartableComposable
fun FacePhotographyGuideDialog(
    modifier: Modifier = Modifier,
    onConfirmClick: () -> Unit,
) {
    // Dismiss requests run the same onConfirmClick as the continue button, so the caller handles a
    // single outcome. isCancelable and dismissOnClickOutside are false, so an outside tap does not
    // close the dialog.
    ModalDialog(
        modifier = modifier,
        isCancelable = false,
        title = snapShotText.photographyGuide,
        confirmButtonText = snapShotText.faceContinue,
        onConfirm = onConfirmClick,
        onDismissRequest = onConfirmClick,
        showCloseIcon = true,
        dismissOnClickOutside = false,
        closeIcon = painterResource(id = R.drawable.ic_close_black_24dp),
        content = { FacePhotographyGuideContent() }
    )
}

@Composable
fun FacePhotographyGuideContent() {
    // Standard margin padding on all sides. Children are left-aligned, but the example row fills
    // the width and centres itself.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_standard)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            // The left item is the correct example, with a green-tinted status icon.
            FaceStatusItem(
                icon = painterResource(cab.snapp.facialbiometrics.R.drawable.ic_correct_face_satuse),
                facePicture = painterResource(cab.snapp.facialbiometrics.R.drawable.correct_face),
                color = AppTheme.extraColors.greenDark,
            )
            // The extra-large gap is fixed, and the two weighted items share the row width that
            // remains.
            SpacerWidth(width = dimensionResource(R.dimen.margin_xlarge))
            // The right item is the wrong example, with a red-tinted failure icon.
            FaceStatusItem(
                icon = painterResource(R.drawable.ic_unsuccess_fill_32dp),
                facePicture = painterResource(cab.snapp.facialbiometrics.R.drawable.wrong_face),
                color = AppTheme.extraColors.redDark,
            )
        }
        SpacerHeight(height = dimensionResource(R.dimen.margin_xlarge))
        // The rules text comes from snapShotText, the same source as the dialog title and button
        // label.
        BulletList(
            content = snapShotText.rulesOfTakingPhoto,
        )
        SpacerHeight(height = dimensionResource(R.dimen.margin_2xlarge))
        // The divider separates the rules from the dialog's confirm button below.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.divider_height)),
            color = AppTheme.extraColors.gray03
        )
    }
}

@Composable
fun RowScope.FaceStatusItem(
    icon: Painter,
    facePicture: Painter,
    color: Color,
) {
    // weight(1f) gives each item an equal share of the row's leftover width. This is why the
    // function must be called inside a Row.
    Column(
        modifier = Modifier
            .weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both the icon and the photo have null content descriptions, so accessibility services
        // treat them as decorative.
        Icon(
            modifier = Modifier
                .size(dimensionResource(R.dimen.icon_size_standard)),
            painter = icon,
            contentDescription = null,
            tint = color
        )
        SpacerHeight(height = dimensionResource(R.dimen.margin_small))
        // The face photo has a fixed size and is clipped to the small button corner radius.
        Image(
            modifier = Modifier
                .size(dimensionResource(cab.snapp.facialbiometrics.R.dimen.image_size_face_status))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.button_corner_radius_small))),
            painter = facePicture,
            contentDescription = null,
        )
    }
}
