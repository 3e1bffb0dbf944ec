package app.core

import android.app.Activity

/** Work that needs the hosting activity, handed to it by a router. */
interface PreferencesApplier {
    fun apply(activity: Activity)
}
