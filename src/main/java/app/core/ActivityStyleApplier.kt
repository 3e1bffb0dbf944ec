package app.core

import android.app.Activity

/** A look applied to an activity's window (its status bar colour, ...). */
interface ActivityStyleApplier {
    fun apply(activity: Activity)
}
