/*
 * Shows a modal dialog about missing background location, with a single primary button laid out
 * vertically. It keeps no state: visibility and the confirm action both come from the caller.
 */
package app.core

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import cab.snapp.driver.common.R
import cab.snapp.driver.units.root.entity.dehkhoda.RootTexts

/** Asks for the location all the time (background location); the button asks the system. */
@Composable
fun BackgroundLocationPermissionDialog(
    visible: Boolean,
    onPositiveClicked: () -> Unit,
    texts: RootTexts,
) {
    ModalDialog(
        modifier = Modifier.fillMaxWidth(),
        isVisible = visible,
        confirmButtonText = texts.noLocationAlertAction,
        onConfirm = onPositiveClicked,
        buttonColors = AppTheme.components.button.primary(),
        buttonsOrientation = Orientation.Vertical,
    ) {
        // The body is the error image above the title and content texts from RootTexts.
        RootDialogCommonBody(painterResource(R.drawable.img_error), texts.noBackgroundLocationAlertTitle, texts.noBackgroundLocationAlertContent)
    }
}
