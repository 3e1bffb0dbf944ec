/*
 * Router contract for Android views. It covers creating and recreating views in a container,
 * restoring from a saved Bundle and finding views by id, on top of the showable and release hooks
 * of ShowableNavigator.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes

internal interface ViewRouter2 : ShowableNavigator<Any, Any?> {
    var viewDelegate: ViewFinder?

    override fun getShowable(): Any?

    override fun recreateViews(container: Any)

    override fun releaseNavigatorResources()

    fun createView(container: ViewGroup)

    fun createView(context: Context): View

    fun setContainer(containerId: Int?)

    /**
     * Returns the rebuilt root view. The container defaults to null, so a caller may recreate
     * without a parent.
     */
    fun recreateViews(context: Context, container: ViewGroup? = null): View

    fun recreate(container: ViewGroup, savedState: Bundle)

    fun findView(@IdRes id: Int): View
}
