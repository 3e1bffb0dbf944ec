/*
 * Shows a Google Play update dialog that the user cannot cancel or close by icon, with its texts
 * taken from RootTexts. The caller controls whether it shows through visible.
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
fun GooglePlayServicesDialog(visible: Boolean, onDismiss: () -> Unit = {}, texts: RootTexts) {
    ModalDialog(
        modifier = Modifier.fillMaxWidth(),
        isCancelable = false,
        showCloseIcon = false,
        confirmButtonText = texts.googlePlayUpdateAlertAction,
        onDismissRequest = onDismiss,
        onConfirm = onDismiss,
        buttonColors = AppTheme.components.button.primary(),
        isVisible = visible,
        buttonsOrientation = Orientation.Vertical,
    ) {
        RootDialogCommonBody(painterResource(R.drawable.img_google_play), texts.googlePlayUpdateAlertTitle, texts.googlePlayUpdateAlertContent)
    }
}
