/*
 * Wraps ModalDialog around the root's shared dialog body; visibility and the retry action come
 * from the caller, so this composable keeps no state of its own.
 */
package app.core

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import cab.snapp.driver.common.R
import cab.snapp.driver.units.root.entity.dehkhoda.RootTexts

/**
 * The device is online but the server cannot be reached; with a VPN on, the text says so. The
 * button tries again.
 */
@Composable
fun InternetAccessDifficultyOnErrorDialog(
    visible: Boolean,
    isVpnConnected: Boolean,
    onButtonClicked: () -> Unit,
    texts: RootTexts,
) {
    // With isCancelable false, onConfirm is the only callback wired here; the buttons are stacked
    // vertically in the primary colours.
    ModalDialog(
        modifier = Modifier.fillMaxWidth(),
        isVisible = visible,
        isCancelable = false,
        confirmButtonText = texts.retry,
        onConfirm = onButtonClicked,
        buttonColors = AppTheme.components.button.primary(),
        buttonsOrientation = Orientation.Vertical,
    ) {
        // Image, title and content are passed in that order; only the content depends on
        // isVpnConnected.
        RootDialogCommonBody(
            painterResource(R.drawable.img_error),
            texts.internetConnectionDifficultyTitle,
            if (isVpnConnected) texts.internetConnectionDifficultyVpnOnContent else texts.internetConnectionDifficultyContent,
        )
    }
}
