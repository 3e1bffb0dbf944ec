package app.core

import android.app.Activity
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat

/** Sets the status bar of an activity's window: its colour and whether its icons are dark. */
object StatusBarHelper {

    /**
     * Colours the status bar with [color]; [isFullScreen] lays the content under it; [isToast]
     * keeps the current icon colours (a toast colours the bar only for a moment).
     */
    fun setStatusBarColor(@ColorInt color: Int, activity: Activity, isFullScreen: Boolean, isToast: Boolean) {
        val window = activity.window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, !isFullScreen)
        @Suppress("DEPRECATION")
        window.statusBarColor = color
        if (!isToast) {
            // Light bars get dark icons.
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLight(color)
        }
    }

    /** Gives the status bar back the colour of the activity's theme. */
    fun resetStatusBarColor(activity: Activity, isToast: Boolean) {
        val attributes = activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.statusBarColor))
        val color = attributes.getColor(0, Color.BLACK)
        attributes.recycle()
        setStatusBarColor(color, activity, false, isToast)
    }

    private fun isLight(@ColorInt color: Int): Boolean =
        (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) > 160
}
