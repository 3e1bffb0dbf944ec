package cab.snapp.driver

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import app.core.ActivityDelegate
import app.core.HostActivity

/**
 * The launcher activity. It registers itself with App: as App's main activity delegate, among the
 * live host activities and, while resumed, as the current one.
 */
class MainActivity : ComponentActivity(), HostActivity {
    private val app get() = application as App

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app.mainActivityDelegate = ActivityDelegate(this)
        app.listDestinations.add(this)
    }

    override fun onResume() {
        super.onResume()
        app.currentActivity = this
    }

    override fun onPause() {
        if (app.currentActivity === this) {
            app.currentActivity = null
        }
        super.onPause()
    }

    override fun isActive(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /**
     * The root unit is detached once no host activity is left (App.mustDetachRoot).
     */
    override fun onDestroy() {
        app.listDestinations.remove(this)
        if (app.mustDetachRoot()) {
            app.rootRouter?.onDetach()
            app.rootRouter = null
        }
        app.mainActivityDelegate = null
        super.onDestroy()
    }
}
