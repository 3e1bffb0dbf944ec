package app.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.webview.unit.WebViewView

/**
 * The web view screen's presenter: sets the view up from the options the screen was opened with
 * (WebViewLauncher) and loads the page with its query parameters; back goes back a page, or
 * closes the screen with home.
 */
class WebViewPresenter : BasePresenter {
    private var activity: Activity? = null
    private var view: WebViewView? = null
    private var windowHost: WebWindowHost? = null
    private val router = WebViewRouter()

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun onViewCreated(activity: Activity, view: WebViewView) {
        this.activity = activity
        this.view = view
        val options = activity.intent.extras ?: Bundle()
        WebView.setWebContentsDebuggingEnabled(options.getBoolean(WebViewLauncher.EXTRA_DEBUGGING))
        val handler = WindowHandler(options.getStringArrayList(WebViewLauncher.EXTRA_INTERNAL_SCHEMES) ?: WebViewUrlOptions.internalUrlOptions)
        val host = WebWindowHost(activity, options.getBoolean(WebViewLauncher.EXTRA_FILE_PICKER)).also { windowHost = it }
        view.applyWebViewSettings()
        view.addWebViewClient(WindowHandler.WebClient(handler, this))
        view.addWebChromeClient(host)
        view.addJsBridge(JavaScriptBridge(this), JavaScriptBridge.NAME)
        view.setUpToolbarBackButton(true)
        view.setUpToolbarTitle(options.getString(WebViewLauncher.EXTRA_TITLE))
        view.setupHomeButton(true)
        val url = options.getString(WebViewLauncher.EXTRA_URL) ?: return
        val params = options.getSerializable(WebViewLauncher.EXTRA_QUERY_PARAMS) as? Map<String, String>
        val uri = Uri.parse(url).buildUpon().apply { params?.forEach { (key, value) -> appendQueryParameter(key, value) } }.build()
        view.showLoading()
        view.loadUrl(uri.toString())
    }

    fun onBackPressed() {
        view?.closeKeyboard()
        if (view?.onWebViewBack() != true) activity?.finish()
    }

    fun onHomePressed() {
        activity?.finish()
    }

    fun onPageStarted() {
        view?.showLoading()
    }

    fun onPageFinished() {
        view?.hideLoading()
    }

    /** Opens a link the web view does not keep; false when no app handles it. */
    fun openExternal(uri: Uri): Boolean = activity?.let { router.openExternal(it, uri) } ?: false

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        windowHost?.onActivityResult(requestCode, resultCode, data)
    }

    fun onDestroy() {
        activity = null
        view = null
        windowHost = null
    }
}
