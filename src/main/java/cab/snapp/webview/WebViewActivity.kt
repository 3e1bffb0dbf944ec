/*
 * Hosts a single web view unit inside an activity. On creation it tints the status bar from the
 * theme's surface color, inflates the layout, lets the controller build its view into the
 * container and hands that view to the presenter. Back presses, activity results and destruction
 * are forwarded to the presenter, and the controller's view is torn down before the activity
 * itself is destroyed.
 */
package cab.snapp.webview

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import app.core.WebViewPresenter
import app.core.BaseActivity
import app.core.getColorFromAttribute
import app.core.isLightColor
import app.core.setStatusBarTheme
import cab.snapp.webview.unit.WebViewController
import cab.snapp.webview.unit.WebViewView

class WebViewActivity : BaseActivity() {
    // The web view unit shown in the activity's container.
    private val controller = WebViewController()

    /**
     * Evaluates to null when the controller's presenter is not a WebViewPresenter, which turns
     * every forwarding call below into a no-op.
     */
    private val presenter: WebViewPresenter? get() = controller.presenter as? WebViewPresenter

    override fun getContainerId(): Int {
        return R.id.activity_container
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val statusBarColor = getColorFromAttribute(this, R.attr.colorSurface)
        window.statusBarColor = statusBarColor
        setStatusBarTheme(this, statusBarColor.isLightColor())

        setContentView(R.layout.activity_webview)
        val container = findViewById<ViewGroup>(getContainerId())
        // The view is inflated against the container but not attached by the controller, so it
        // must be added here.
        val view = controller.createView(layoutInflater, container).also { container.addView(it) }
        presenter?.onViewCreated(this, view as WebViewView)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // WebViewController.handleBack returns true, so with this controller the back press always
        // goes to the presenter rather than to the default behavior.
        if (!controller.handleBack()) super.onBackPressed() else presenter?.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // The presenter is notified while the controller's view still exists.
        presenter?.onDestroy()
        controller.destroyView()
        super.onDestroy()
    }
}
