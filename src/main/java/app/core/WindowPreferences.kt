package app.core

import android.app.Activity
import cab.snapp.arch2.android.AndroidRouter

/**
 * Applies window preferences (the status bar style, ...) to the activity that hosts a unit's
 * [router]; without a hosting activity nothing is applied. (The class of this name in
 * WindowPreferencesApplier.kt is the liveness check's applier, which its users call
 * LivenessWindowPreferenceApplier.)
 */
open class WindowPreferencesApplier(private val router: AndroidRouter<*, *>) {
    fun applyWindowPreferences(status: ActivityStyleApplier) {
        (router.activityHost?.context as? Activity)?.let { status.apply(it) }
    }
}
