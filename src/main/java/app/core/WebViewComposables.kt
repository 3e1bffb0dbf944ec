@file:JvmName("WebViewComposables")

package app.core

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.CoroutineScope

/** The state of a web view that shows the HTML [data]; a new page makes a new state. */
@Composable
fun rememberWebViewStateWithHTMLData(
    data: String,
    baseUrl: String? = null,
    encoding: String = "utf-8",
    mimeType: String? = null,
    historyUrl: String? = null,
): WebContentState = remember(data, baseUrl, encoding, mimeType, historyUrl) {
    WebContentState(data, baseUrl, encoding, mimeType, historyUrl)
}

@Composable
fun rememberWebViewNavigator(coroutineScope: CoroutineScope? = null): WebContentNavigator = remember { WebContentNavigator() }

/** A web view showing [state]'s page, moved by [navigator]. */
@Composable
fun WebContent(state: WebContentState, modifier: Modifier = Modifier, navigator: WebContentNavigator = rememberWebViewNavigator()) {
    AndroidView(
        modifier = modifier,
        factory = { context -> WebView(context).also { navigator.webView = it } },
        update = { webView -> webView.loadDataWithBaseURL(state.baseUrl, state.data, state.mimeType, state.encoding, state.historyUrl) },
    )
}
