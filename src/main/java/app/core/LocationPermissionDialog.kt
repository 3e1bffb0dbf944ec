/*
 * Shows a full-width modal dialog saying location is unavailable, with an error image, title,
 * description and one vertically laid-out confirm button, all texts taken from RootTexts.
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
fun LocationPermissionDialog(
    isVisible: Boolean,
    dismiss: () -> Unit = {},
    texts: RootTexts
) {
    // Confirm and outside dismissal both call the same dismiss lambda; with its empty default
    // neither changes anything here, so the dialog's visibility rests on isVisible alone.
    ModalDialog(
        isVisible = isVisible,
        modifier = Modifier.fillMaxWidth(),
        onDismissRequest = dismiss,
        confirmButtonText = texts.noLocationAlertAction,
        onConfirm = dismiss,
        buttonColors = AppTheme.components.button.primary_ro(),
        buttonsOrientation = Orientation.Vertical,
        content = {
            RootDialogCommonBody(
                painter = painterResource(id = R.drawable.img_error),
                title = texts.noLocationAlertTitle,
                description = texts.noLocationAlertContent
            )
        }
    )
}
