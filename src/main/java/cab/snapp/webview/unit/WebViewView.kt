/*
 * A ConstraintLayout that wraps the inflated web view binding and carries out what the presenter
 * asks: applying web settings, installing the chrome client, page client and JavaScript bridge,
 * showing the toolbar's back and home buttons and title, loading URLs with a loading animation,
 * and stepping back through page history. Every operation goes through the nullable binding, so
 * calls made before bind or after unBind do nothing. Clicks on the toolbar buttons are routed back
 * to the presenter.
 */
package cab.snapp.webview.unit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import android.webkit.WebSettings
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.JavaScriptBridge
import app.core.WebViewPresenter
import app.core.WebWindowHost
import app.core.WebviewViewBinding
import app.core.WindowHandler
import app.core.hideSoftKeyboard
import cab.snapp.arch.protocol.BaseViewWithBinding

class WebViewView : ConstraintLayout, BaseViewWithBinding<WebViewPresenter, WebviewViewBinding> {
    @JvmField
    var presenter: WebViewPresenter? = null

    @JvmField
    var binding: WebviewViewBinding? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun bind(binding: WebviewViewBinding?) {
        this.binding = binding
    }

    override fun unBind() {
        binding = null
    }

    override fun setPresenter(presenter: WebViewPresenter?) {
        this.presenter = presenter
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun applyWebViewSettings() {
        // Null when the view is unbound, in which case each setter below is skipped.
        val settings = binding?.webview?.settings
        settings?.javaScriptCanOpenWindowsAutomatically = true
        settings?.javaScriptEnabled = true
        settings?.pluginState = WebSettings.PluginState.ON
        settings?.setAppCacheEnabled(true)
        settings?.databaseEnabled = true
        settings?.domStorageEnabled = true
    }

    fun addWebChromeClient(snappWebViewChromeClient: WebWindowHost) {
        binding?.webview?.webChromeClient = snappWebViewChromeClient
    }

    fun addWebViewClient(snappWebViewClient: WindowHandler.WebClient) {
        binding?.webview?.webViewClient = snappWebViewClient
    }

    fun addJsBridge(snappJavaScriptBridge: JavaScriptBridge, name: String) {
        binding?.webview?.addJavascriptInterface(snappJavaScriptBridge, name)
    }

    fun setUpToolbarBackButton(addCloseButton: Boolean) {
        binding?.let {
            it.icBack?.run {
                // When false the button is only hidden; a listener set by an earlier call stays
                // attached.
                if (addCloseButton) {
                    setOnClickListener {
                        presenter?.onBackPressed()
                    }
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    fun setUpToolbarTitle(title: String?) {
        // A null title leaves the toolbar and its text as they were; this method never hides the
        // toolbar.
        if (title != null) {
            binding?.toolbar?.apply {
                visibility = View.VISIBLE
            }
            binding?.toolbarTitleTextview?.text = title
        }
    }

    fun setupHomeButton(snappHomeButton: Boolean) {
        binding?.let {
            it.icHome?.run {
                if (snappHomeButton) {
                    setOnClickListener {
                        presenter?.onHomePressed()
                    }
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    fun closeKeyboard() {
        binding?.webview?.hideSoftKeyboard()
    }

    /**
     * Returns true when the web view consumed the back press by going to its previous page, and
     * false when there is no history or no binding, so the caller can fall back to its own
     * handling.
     */
    fun onWebViewBack(): Boolean {
        return if (binding?.webview?.canGoBack() == true) {
            binding?.webview?.goBack()
            true
        } else {
            false
        }
    }

    fun loadUrl(url: String) {
        // The loading image's animation starts only if its drawable is Animatable; its visibility
        // is left to showLoading and hideLoading.
        binding?.webview?.loadUrl(url)
        (binding?.ivLoading?.drawable as? Animatable)?.start()
    }

    fun showLoading() {
        binding?.ivLoading?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding?.ivLoading?.visibility = View.GONE
    }
}
