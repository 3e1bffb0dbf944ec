package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cab.snapp.arch2.android.navigation.compose.AnimateType

/** The containers a unit's view draws its attached children into. */
interface NavigatorContainer {
    fun holders(containerName: String): List<ComposableHolder>

    /** Draws the container [name]; see the top-level [app.core.Container]. */
    @Composable
    fun Container(
        name: String,
        modifier: Modifier = Modifier,
        animateType: AnimateType? = null,
        contentAlignment: Alignment? = null,
        animationEnter: Boolean = true,
        animationExit: Boolean = false,
    ) = Container(this, name, modifier, animateType, contentAlignment, animationEnter, animationExit)
}
