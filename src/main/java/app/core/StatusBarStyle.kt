/*
 * Applies a status bar style to an Activity: each case of the sealed class passes its fields to
 * StatusBarHelper, either resetting the color or setting a given color.
 */
package app.core

import android.app.Activity
import androidx.annotation.ColorInt

sealed class StatusBarStyle : ActivityStyleApplier {

    data class ResetStatusBarColor(val isToast:Boolean = false) : StatusBarStyle() {
        override fun apply(activity: Activity) {
            StatusBarHelper.resetStatusBarColor(activity,isToast)
        }
    }

    data class StatusBarColor(@ColorInt val color: Int, val isToast:Boolean = false) : StatusBarStyle() {

        override fun apply(activity: Activity) {
            StatusBarHelper.setStatusBarColor(color, activity,false,isToast)
        }
    }

}
