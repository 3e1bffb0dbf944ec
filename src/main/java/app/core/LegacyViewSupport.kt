package app.core

import androidx.compose.runtime.Composable

/** Lets a compose router host children whose screens are Android views. */
interface LegacyViewSupport {
    fun childAttached(child: Router<*, *>)

    fun getComposableView(router: LegacyViewRouter): @Composable () -> Unit

    fun recreateViews(router: LegacyViewRouter)

    fun releaseActivityResources()

    fun releasePresenters()

    fun setViewDelegate(viewFinder: ViewFinder?)
}
