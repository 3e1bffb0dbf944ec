package app.core

import android.webkit.JavascriptInterface

/** What the page's scripts may ask the app (window.Android): to close the web view. */
class JavaScriptBridge(private val presenter: WebViewPresenter) {
    @JavascriptInterface
    fun close() {
        presenter.onHomePressed()
    }

    companion object {
        const val NAME = "Android"
    }
}
