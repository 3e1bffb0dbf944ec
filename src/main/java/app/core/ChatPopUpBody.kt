/*
 * Shows the chat pop-up's connection error as a modal dialog, visible only while
 * showDisConnectionErrorDialog is true, using texts from LocalDehkhodaTexts.
 */
package app.core

import androidx.compose.runtime.Composable
import cab.snapp.driver.ride.units.chatPopUp.dehkhoda.ChatPopupTexts

/** What the pop-up shows behind its sheet: the chat server's connection error, with retry. */
@Composable
fun ChatPopUpBody(
    showDisConnectionErrorDialog: Boolean,
    retry: () -> Unit,
    onErrorDialogCancel: () -> Unit,
    onDismissConnectionDialog: () -> Unit,
) {
    // The cast throws unless the surrounding composition provides ChatPopupTexts.
    val texts = LocalDehkhodaTexts.current as ChatPopupTexts
    // Retry is the confirm action. A tap outside and the cancel action go to separate callbacks.
    ModalDialog(
        isVisible = showDisConnectionErrorDialog,
        title = texts.rideChatConnectivityErrorHeader,
        description = texts.rideChatConnectivityErrorDescription,
        confirmButtonText = texts.cheetahConnectivityErrorRetry,
        onConfirm = retry,
        onDismissRequest = onDismissConnectionDialog,
        onDismiss = onErrorDialogCancel,
    )
}
