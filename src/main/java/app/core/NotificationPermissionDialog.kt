/*
 * Shows a full-width modal dialog built from the no-notification alert texts, with a single
 * vertically laid-out confirm button that calls the caller's callback.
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
fun NotificationPermissionDialog(
    visible: Boolean,
    onPositiveDialogClick: () -> Unit,
    texts: RootTexts
) {
    // Only onConfirm is supplied and visible is never changed here, so the caller must set visible
    // to false after the click to hide the dialog.
    ModalDialog(
        modifier = Modifier
            .fillMaxWidth(),
        isVisible = visible,
        confirmButtonText = texts.noNotificationAlertAction,
        onConfirm = onPositiveDialogClick,
        buttonColors = AppTheme
            .components.button.primary(),
        buttonsOrientation = Orientation.Vertical

    ) {
        // The error image is resolved inside the dialog content and handed to the shared body with
        // the title and description.
        val painter = painterResource(id = R.drawable.img_error)

        RootDialogCommonBody(
            painter = painter,
            title = texts.noNotificationAlertTitle,
            description = texts.noNotificationAlertContent
        )
    }
}
