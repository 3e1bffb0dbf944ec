/*
 * Supplies what the base controller needs to assemble the web view unit: the interactor class, a
 * fresh presenter and router, and a binding inflated from the web view layout. It reports every
 * back press as handled, leaving the actual back handling to the presenter.
 */
package cab.snapp.webview.unit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.core.WebViewPresenter
import app.core.WebViewRouter
import app.core.WebviewViewBinding
import app.core.WindowHandler
import cab.snapp.arch.protocol.BaseControllerWithBinding
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.webview.R

open class WebViewController : BaseControllerWithBinding() {
    override fun getInteractorClass(): Class<WindowHandler> = WindowHandler::class.java
    override fun buildPresenter(): BasePresenter = WebViewPresenter()
    override fun buildRouter(): BaseRouter = WebViewRouter()
    override fun getBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding {
        // Passing false leaves attaching the view to the caller, which adds it to its container
        // itself.
        return WebviewViewBinding.inflate(layoutInflater, viewGroup, false)
    }

    /**
     * Final, so subclasses may swap the presenter, router or binding but keep this layout.
     */
    final override fun getLayout() = R.layout.webview_view

    override fun handleBack(): Boolean {
        return true
    }
}
