package app.core

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import cab.snapp.driver.common.R
import cab.snapp.driver.units.root.entity.dehkhoda.RootTexts

/**
 * Tells the driver the installed app is not the original: the primary action fetches the original,
 * the secondary one (and dismissing) closes the app.
 */
@Composable
fun FakeAppDialog(
    visible: Boolean,
    message: String,
    onDismissRequest: () -> Unit,
    onPositiveButtonClicked: () -> Unit,
    texts: RootTexts,
) {
    ModalDialog(
        modifier = Modifier.fillMaxWidth(),
        isVisible = visible,
        isCancelable = false,
        onDismissRequest = onDismissRequest,
        confirmButtonText = texts.fakeAppAlertPrimaryAction,
        onConfirm = onPositiveButtonClicked,
        buttonColors = AppTheme.components.button.primary(),
        dismissButtonText = texts.fakeAppAlertSecondaryAction,
        buttonsOrientation = Orientation.Vertical,
    ) {
        RootDialogCommonBody(painterResource(R.drawable.img_error), texts.warningAlertTitle, message)
    }
}
