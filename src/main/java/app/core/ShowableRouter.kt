package app.core

import android.os.Bundle
import androidx.compose.runtime.Composable

/**
 * A router whose unit is drawn with Compose: it attaches its children into named containers and
 * gives the activity (or its parent) the composable that draws it.
 */
interface ShowableRouter : ShowableNavigator<Unit?, ComposeViewConstructor?> {
    /** Attaches [router] into this unit's container [containerName]; returns its tag, or null when refused. */
    fun attachChild(router: ShowableNavigator<*, *>, containerName: String): String?

    /** Attaches [router] into another unit's container. */
    fun attachChild(router: ShowableNavigator<*, *>, containerInfo: ContainerInfo): String?

    fun replaceRouterComposable(routerTag: String, view: @Composable () -> Unit)

    /** Makes this unit's views anew (first time or after the activity was recreated) and returns what draws it. */
    fun createNewComposable(bundle: Bundle?): @Composable () -> Unit

    fun getAndroidLegacyViewSupport(): LegacyViewSupport
}
