/*
 * Shows a full-width modal asking the user to update, with one vertically laid-out primary button
 * and a shared dialog body for the image, title and content texts.
 */
package app.core

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import cab.snapp.driver.R
import cab.snapp.driver.units.root.entity.dehkhoda.RootTexts

@Composable
fun ForceUpdateDialog(
    isVisible: Boolean,
    onDismiss: () -> Unit = { },
    texts: RootTexts
) {
    // onConfirm and onDismissRequest are both wired to onDismiss, so pressing the button and
    // dismissing the dialog run the same callback. The default callback does nothing.
    ModalDialog(
        modifier = Modifier
            .fillMaxWidth(),
        isVisible = isVisible,
        onDismissRequest = onDismiss,
        confirmButtonText = texts.forceUpdateAlertAction,
        onConfirm = onDismiss,
        buttonColors = AppTheme.components.button.primary(),
        buttonsOrientation = Orientation.Vertical
    ) {
        RootDialogCommonBody(
            painterResource(R.drawable.img_update),
            texts.forceUpdateAlertTitle,
            texts.forceUpdateAlertContent
        )
    }
}
