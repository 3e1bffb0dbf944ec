package app.core

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The web view screen's interactor: which links stay in the web view (by scheme) and which go to
 * the router, and the loading state of the pages.
 */
class WindowHandler(private val internalSchemes: List<String>) {

    fun isInternal(scheme: String?): Boolean = scheme != null && internalSchemes.any { it.equals(scheme, ignoreCase = true) }

    /** The web view's client: loads internal links itself and hands the others to the presenter. */
    class WebClient(private val handler: WindowHandler, private val presenter: WebViewPresenter) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val uri = request?.url ?: return false
            if (handler.isInternal(uri.scheme)) return false
            return presenter.openExternal(uri)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            presenter.onPageStarted()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            presenter.onPageFinished()
        }
    }
}
