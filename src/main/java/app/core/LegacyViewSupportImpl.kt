package app.core

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Draws view-based children of [router] through AndroidView. Each child's view is made once from
 * the drawing context and kept until the views are recreated or the activity goes away.
 */
class LegacyViewSupportImpl(private val router: Router<*, *>) : LegacyViewSupport {
    private val views = HashMap<LegacyViewRouter, View>()
    private var viewFinder: ViewFinder? = null

    override fun childAttached(child: Router<*, *>) {
        if (child is ViewRouter2) child.viewDelegate = viewFinder
    }

    override fun getComposableView(router: LegacyViewRouter): @androidx.compose.runtime.Composable () -> Unit = {
        AndroidView(factory = { context ->
            views.getOrPut(router) { router.createView(context) }.also { (it.parent as? ViewGroup)?.removeView(it) }
        })
    }

    override fun recreateViews(router: LegacyViewRouter) {
        views.remove(router)
    }

    override fun releaseActivityResources() = views.clear()

    override fun releasePresenters() = views.clear()

    override fun setViewDelegate(viewFinder: ViewFinder?) {
        this.viewFinder = viewFinder
        router.children.values.forEach { if (it is ViewRouter2) it.viewDelegate = viewFinder }
    }
}
