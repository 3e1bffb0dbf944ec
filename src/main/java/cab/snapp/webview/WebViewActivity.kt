package cab.snapp.webview

import android.os.Bundle
import app.core.BaseActivity
import app.core.getColorFromAttribute
import app.core.isLightColor
import app.core.setStatusBarTheme

class WebViewActivity : BaseActivity() {
    override fun getContainerId(): Int {
        return R.id.activity_container
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The status bar takes the surface color, and its icon theme follows that color's
        // lightness so the icons stay readable against it.
        val statusBarColor = getColorFromAttribute(this, R.attr.colorSurface)
        window.statusBarColor = statusBarColor
        setStatusBarTheme(this, statusBarColor.isLightColor())

        setContentView(R.layout.activity_webview)
    }
}
