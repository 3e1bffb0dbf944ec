package app.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

/**
 * The base of the app's activities that host units: each registers with the application among the
 * live host activities and, while resumed, as the current one.
 */
abstract class BaseActivity : AppCompatActivity(), HostActivity {
    /** The id of the view that holds the activity's content. */
    abstract fun getContainerId(): Int

    protected val baseApplication: BaseApplication get() = application as BaseApplication

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseApplication.listDestinations.add(this)
    }

    override fun onResume() {
        super.onResume()
        baseApplication.currentActivity = this
    }

    override fun onPause() {
        if (baseApplication.currentActivity === this) {
            baseApplication.currentActivity = null
        }
        super.onPause()
    }

    override fun isActive(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    override fun onDestroy() {
        baseApplication.listDestinations.remove(this)
        super.onDestroy()
    }
}
