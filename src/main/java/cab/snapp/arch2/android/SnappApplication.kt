package cab.snapp.arch2.android

import android.app.Application
import android.content.Intent
import app.core.OnLocaleChangedListener

/**
 * The application as the foreground service sees it: while SnappForegroundService runs it keeps
 * the foreground types started, lends itself to start activities, and hears of locale changes.
 */
abstract class SnappApplication : Application() {

    /** Starts activities from the running foreground service, or null while none runs. */
    interface SnappActivityStarter {
        fun startActivity(activityClass: Class<*>)
        fun startActivity(intent: Intent?)
    }

    var snappActivityStarter: SnappActivityStarter? = null

    var onLocaleChangedListener: OnLocaleChangedListener? = null

    private val foregroundServiceTypes = mutableSetOf<Int>()

    fun addForegroundServiceRunning(type: Int) {
        foregroundServiceTypes.add(type)
    }

    fun removeForegroundServiceRunning() {
        foregroundServiceTypes.clear()
    }

    /**
     * Called after the app locale changed; the foreground service then builds its next
     * notification in the new locale.
     */
    open fun localeChanged() {
        onLocaleChangedListener?.onChange()
    }
}
