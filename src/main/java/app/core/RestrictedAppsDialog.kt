/*
 * Shows a blocking error dialog with a restricted-apps message. Its single confirm button is the
 * only way out.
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
fun RestrictedAppsDialog(
    onDismiss: () -> Unit = {},
    visible: Boolean,
    message: String,
    texts: RootTexts
) {
    // The dialog cannot be cancelled, outside taps do nothing and there is no close icon, so
    // confirming is the only exit. It stays shown until the caller sets visible to false; the
    // default onDismiss never does that.
    ModalDialog(
        modifier = Modifier.fillMaxWidth(),
        isCancelable = false,
        dismissOnClickOutside = false,
        confirmButtonText = texts.confirm,
        onConfirm = { onDismiss() },
        buttonColors = AppTheme.components.button.primary(),
        isVisible = visible,
        showCloseIcon = false,
        buttonsOrientation = Orientation.Vertical
    ) {
        // The body shows the shared error image, the warning title and the caller's message.
        RootDialogCommonBody(
            painter = painterResource(id = R.drawable.img_error),
            title = texts.warningAlertTitle,
            description = message
        )
    }
}
