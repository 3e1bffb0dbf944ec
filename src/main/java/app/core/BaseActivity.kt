package app.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

/**
 * The base of the app's activities that host units: each registers with the application among the
 * live host activities and, from its last resume until it is destroyed, as the current one (the
 * accounts listener finishes a current one that is in the background).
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

    override fun isActive(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    override fun onDestroy() {
        if (baseApplication.currentActivity === this) {
            baseApplication.currentActivity = null
        }
        baseApplication.listDestinations.remove(this)
        super.onDestroy()
    }
}
