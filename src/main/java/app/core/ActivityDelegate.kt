package app.core

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The launcher activity hands itself to App through this; the weak reference lets a destroyed
 * activity go, after which get() is null and finish and recreate do nothing.
 */
class ActivityDelegate(activity: Activity) {
    private val activityRef = WeakReference(activity)

    fun get(): Activity? = activityRef.get()

    fun finish() {
        get()?.finish()
    }

    fun recreate() {
        get()?.recreate()
    }
}
