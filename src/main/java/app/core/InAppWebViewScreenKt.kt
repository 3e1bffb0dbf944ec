/*
 * Shows a web page in a platform WebView inside a Compose column, under a top app bar, with a thin
 * progress bar while the page loads. The factory creates the WebView once. Its client writes the
 * loading flag into whichever InAppWebViewState is current. The update block loads a url only when
 * it differs from the url kept in the view's tag. The navigator gets the view when it is created
 * and loses it on release, so it can walk the page history only while the view exists. System back
 * and the toolbar arrow both call onBackPressed, and the caller chooses between going back a page
 * and leaving.
 */
@file:JvmName("InAppWebViewScreenKt")

package app.core

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** A page in a web view (JavaScript and DOM storage on) under a toolbar with [title] and back. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun InAppWebViewScreen(
    modifier: Modifier = Modifier,
    title: String,
    webViewState: InAppWebViewState,
    onBackPressed: () -> Unit,
    navigator: InAppWebViewNavigator,
) {
    BackHandler(onBack = onBackPressed)
    // The factory and its client run only once, so without this the callbacks would keep writing
    // to the first state object. With it they reach the state passed in the latest composition,
    // for example the new one made when the url changes.
    val currentState = rememberUpdatedState(webViewState)
    Column(modifier = modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
        TopAppBar(
            title = { Text(text = title) },
            navigationIcon = {
                IconButton(onClick = onBackPressed) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            },
            backgroundColor = MaterialTheme.colors.surface,
        )
        // isLoading is snapshot state, so the client's writes recompose this line and show or hide
        // the bar. A fresh state starts with isLoading true, so the bar shows until the first
        // onPageFinished.
        if (webViewState.isLoading) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        Box(modifier = Modifier.fillMaxSize()) {
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { context ->
                    WebView(context).apply {
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        webViewClient = object : WebViewClient() {
                            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                                currentState.value.isLoading = true
                            }

                            override fun onPageFinished(view: WebView?, url: String?) {
                                currentState.value.isLoading = false
                            }
                        }
                        // The navigator is bound here and cleared in onRelease, so it never goes
                        // back on a released view. Until it is bound, navigateBack returns false.
                        navigator.webView = this
                    }
                },
                update = { view ->
                    // Loads each new page once; the view keeps the url it loaded last as its tag.
                    if (webViewState.url.isNotEmpty() && view.tag != webViewState.url) {
                        // The tag is set before the load starts, so a recomposition during loading
                        // does not load the page again. For example, after "a" loads the tag is
                        // "a": the same url is skipped, and a new url "b" differs and loads.
                        view.tag = webViewState.url
                        // The headers go with this request only. InAppWebViewView passes the
                        // driver's language as Accept-Language here.
                        view.loadUrl(webViewState.url, webViewState.additionalHttpHeaders)
                    }
                },
                onRelease = { navigator.webView = null },
            )
        }
    }
}
