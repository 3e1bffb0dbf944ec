/*
 * Holds standalone View and Activity helpers: hiding the soft keyboard, judging whether a color is
 * light, applying a locale to an activity's resources, and switching the status bar icon
 * appearance by API level.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import cab.snapp.report.crashlytics.CrashlyticsProviders
import java.util.Locale

/**
 * Any exception is logged as non-fatal to AppMetrica and Firebase and is not rethrown.
 */
fun View.hideSoftKeyboard() {
    try {
        val inputMethodManager =
            (context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            )) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    } catch (e: Exception) {
        CrashlyticsHolder.crashlytics.logNonFatalException(
            throwable = e,
            CrashlyticsProviders.AppMetrica,
            CrashlyticsProviders.Firebase
        )
    }
}

fun isLightColor(@ColorInt color: Int): Boolean {
    val r = Color.red(color)
    val g = Color.green(color)
    val b = Color.blue(color)
    // Weighted luma, e.g. pure white gives 255 (light), pure red gives 0.299 * 255 = 76.2 (dark).
    val brightness = 0.114 * b + 0.587 * g + 0.299 * r
    return brightness > 186
}

fun Activity.setLocale(locale: Locale) {
    val config = resources.configuration
    resources.displayMetrics
    config.setLocale(locale)
    resources.updateConfiguration(config, resources.displayMetrics)
}

fun Activity.setStatusBarTheme(isLight: Boolean) {
    // On API 30 and up, the mask covers only the light-status-bar bit, so other appearance bits
    // stay; older versions set or clear that same bit in systemUiVisibility and keep the other
    // flags.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.decorView.windowInsetsController?.setSystemBarsAppearance(
            if (isLight) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    } else {
        var flags = window.decorView.systemUiVisibility
        flags = if (isLight) {
            (flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        } else {
            (flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
        }
        window.decorView.systemUiVisibility = flags
    }
}
