package app.core

import android.webkit.WebView

/** Tells whether the shown web view has history to go back through. */
class WebContentNavigator {
    internal var webView: WebView? = null

    val canGoBack: Boolean get() = webView?.canGoBack() == true
}
