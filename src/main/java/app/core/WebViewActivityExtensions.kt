@file:JvmName("WebViewActivityExtensions")

package app.core

import android.app.Activity
import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/** The colour the theme of [context] gives [attrRes]; see Context.getColorFromAttribute. */
@ColorInt
fun getColorFromAttribute(context: Context, @AttrRes attrRes: Int): Int = context.getColorFromAttribute(attrRes)

/** Whether this colour is light; see isLightColor. */
fun Int.isLightColor(): Boolean = isLightColor(this)

/** Dark status bar icons on a light status bar; see Activity.setStatusBarTheme. */
fun setStatusBarTheme(activity: Activity, isLight: Boolean) = activity.setStatusBarTheme(isLight)
