/*
 * Shows a full-screen dialog that hosts the support message chat container. The back press calls
 * cancelButtonClick through onDismissRequest, but a tap outside the dialog does not dismiss it.
 * Turning off the platform default width lets the fillMaxSize content take the whole window
 * instead of the narrower default dialog width.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun ChatDialogScreen(cancelButtonClick: () -> Unit, navigatorContainer: NavigatorContainer) {
    val properties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = false,
        usePlatformDefaultWidth = false,
        decorFitsSystemWindows = true
    )
    // The name string selects which navigator slot this Container renders inside the dialog.
    Dialog(
        onDismissRequest = cancelButtonClick,
        properties = properties,
        content = {
            Container(
                navigatorContainer = navigatorContainer,
                name = "SUPPORT_MESSAGE_CHAT_CONTAINER",
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black)
                    .height(100.dp),
                animateType = null,
                contentAlignment = Alignment.TopCenter,
                animationEnter = false
            )
        })
}
