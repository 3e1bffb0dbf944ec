/*
 * Shows a modal dialog for lost internet access that cannot be dismissed by back or by tapping
 * outside. Its visibility is controlled only by isVisible.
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
fun InternetAccessDialog(
    isVisible: Boolean,
    onActionFirst: () -> Unit = {},
    onActionSecond: () -> Unit = {},
    texts: RootTexts,
) {
    // Buttons are stacked vertically. The first action uses the primary button colors and the
    // second uses the error colors, with both labels taken from texts.
    ModalDialog(
        modifier = Modifier
            .fillMaxWidth(),
        confirmButtonText = texts.noInternetConnectivityAction1,
        onConfirm = onActionFirst,
        buttonColors = AppTheme.components.button.primary(),
        dismissButtonText = texts.noInternetConnectivityAction2,
        onDismiss = onActionSecond,
        secondaryButtonColors = AppTheme.components.button.error(),
        isCancelable = false,
        dismissOnClickOutside = false,
        isVisible = isVisible,
        buttonsOrientation = Orientation.Vertical,
    ) {
        // The body shows an error image above the alert title and content from texts.
        val icon = painterResource(id = R.drawable.img_error)
        RootDialogCommonBody(
            painter = icon,
            title = texts.noInternetConnectivityAlertTitle,
            description = texts.noInternetConnectivityAlertContent,
        )
    }
}
