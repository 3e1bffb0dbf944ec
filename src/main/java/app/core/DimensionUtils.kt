@file:JvmName("DimensionUtils")

package app.core

import android.content.Context
import android.util.TypedValue

/** Pixels of [dp] density-independent pixels on this context's display. */
fun Context.convertDpToPixel(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
