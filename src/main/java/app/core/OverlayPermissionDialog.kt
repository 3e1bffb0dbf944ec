/*
 * Shows a modal dialog asking for the overlay permission: a full-width dialog with one primary
 * confirm button in a vertical button layout, and a body made of an error image, a title and a
 * description, all texts coming from RootTexts.
 */
package app.core

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import cab.snapp.driver.common.R
import cab.snapp.driver.units.root.entity.dehkhoda.RootTexts

@Composable
internal fun OverlayPermissionDialog(
    visible: Boolean,
    onClick: () -> Unit = {},
    texts: RootTexts
) {
    ModalDialog(
        isVisible = visible,
        modifier = Modifier
            .fillMaxWidth(),
        confirmButtonText = texts.overlayPermissionAction,
        buttonColors = AppTheme.components.button.primary(),
        onConfirm = onClick,
        buttonsOrientation = Orientation.Vertical,
        content = {
            RootDialogCommonBody(
                painter = painterResource(id = R.drawable.img_error),
                title = texts.overlayPermissionTitle,
                description = texts.overlayPermissionContent
            )
        }
    )
}
