/*
 * Shows the blocked notice as a modal the driver cannot dismiss. It has one primary button, laid
 * out vertically, and tapping it calls onButtonClicked. The caller's visible flag alone decides
 * whether it shows.
 */
package app.core

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import cab.snapp.driver.common.R
import cab.snapp.driver.units.root.entity.dehkhoda.RootTexts

/** The driver is blocked: the reason (or the general text) and the way to support. */
@Composable
fun BlockedDialog(
    visible: Boolean,
    message: String,
    onButtonClicked: () -> Unit,
    texts: RootTexts,
) {
    ModalDialog(
        modifier = Modifier.fillMaxWidth(),
        isVisible = visible,
        isCancelable = false,
        confirmButtonText = texts.blockedAlertAction,
        onConfirm = onButtonClicked,
        buttonColors = AppTheme.components.button.primary(),
        buttonsOrientation = Orientation.Vertical,
    ) {
        // An empty message falls back to the general blocked text, so the body is never blank.
        RootDialogCommonBody(painterResource(R.drawable.img_error), texts.blockedAlertTitle, message.ifEmpty { texts.blockedAlertContent })
    }
}
