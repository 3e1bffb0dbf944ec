package app.core

import android.webkit.WebView

/** Moves a web view back through its history, once the view is shown. */
class WebContentNavigator {
    internal var webView: WebView? = null

    val canGoBack: Boolean get() = webView?.canGoBack() == true
}
