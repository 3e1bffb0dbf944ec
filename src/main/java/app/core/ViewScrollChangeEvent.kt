/*
 * Holds a view together with its new and previous scroll offsets.
 */
package app.core

import android.view.View

data class ViewScrollChangeEvent(
    val view: View,
    val scrollX: Int,
    val scrollY: Int,
    val oldScrollX: Int,
    val oldScrollY: Int
)
