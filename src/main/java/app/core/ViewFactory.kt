package app.core

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** Makes the view of a view-based unit (see [ViewRouter]). */
fun interface ViewFactory<V : View> {
    fun createView(context: Context, viewGroup: ViewGroup?): V
}
