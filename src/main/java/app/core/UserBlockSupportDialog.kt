/*
 * Shows the blocked-driver support page in a full-screen dialog with a close icon. Closing it
 * calls onDismiss.
 */
package app.core

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import cab.snapp.driver.units.root.entity.dehkhoda.RootTexts

/** The support page of blocked drivers, in the app's language, over the whole screen. */
@Composable
fun UserBlockSupportDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    webViewLocale: String,
    texts: RootTexts,
) {
    ModalDialog(
        isVisible = visible,
        isFullScreen = true,
        title = texts.userBlockedInvestigationTitle,
        showCloseIcon = true,
        onDismissRequest = onDismiss,
    ) {
        // The factory runs only when the WebView is first made, so the URL and Accept-Language
        // header are read once. Later changes to texts or webViewLocale do not reload the page.
        AndroidView(
            factory = { WebView(it).apply { loadUrl(texts.blockedAlertUrl, mapOf("Accept-Language" to webViewLocale)) } },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
