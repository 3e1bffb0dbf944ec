package cab.snapp.driver

import android.os.Bundle
import app.core.ActivityDelegate
import app.core.BaseActivity

/**
 * The launcher activity: App's main activity, which hosts the root unit.
 */
class MainActivity : BaseActivity() {
    private val app get() = application as App

    override fun getContainerId(): Int = android.R.id.content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app.mainActivityDelegate = ActivityDelegate(this)
    }

    /**
     * The root unit is detached once no host activity is left (App.mustDetachRoot).
     */
    override fun onDestroy() {
        super.onDestroy()
        if (app.mustDetachRoot()) {
            app.rootRouter?.onDetach()
            app.rootRouter = null
        }
        app.mainActivityDelegate = null
    }
}
