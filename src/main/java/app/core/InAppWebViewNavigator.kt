package app.core

import android.webkit.WebView

/** Goes back in the history of the web view it is bound to (see InAppWebViewScreen). */
class InAppWebViewNavigator {
    internal var webView: WebView? = null

    /** True when the page went back; false when there is no page to go back to. */
    fun navigateBack(): Boolean {
        val view = webView ?: return false
        if (!view.canGoBack()) return false
        view.goBack()
        return true
    }
}
