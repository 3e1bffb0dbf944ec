package app.core

import android.util.Pair
import android.view.View
import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject

/**
 * Puts the views of a view-based unit's children into its container view, and publishes the
 * view hierarchies that watchers (ChildViewWatcher) collect.
 */
class Navigator {
    @JvmField
    val hierarchyEvents: PublishSubject<ArrayList<Pair<Int, View>>> = PublishSubject.create()

    var container: ViewGroup? = null

    fun add(view: View?) {
        view ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        container?.addView(view)
    }

    fun remove(view: View?) {
        view ?: return
        container?.removeView(view)
    }
}
