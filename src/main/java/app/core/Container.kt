package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cab.snapp.arch2.android.navigation.compose.AnimateType

/**
 * Draws the children attached into the container [name] of [navigatorContainer], stacked in
 * attach order. With [animateType] and [animationEnter] a newly attached child slides in; a
 * detached child leaves at once ([animationExit] adds no exit animation).
 */
@Composable
fun Container(
    navigatorContainer: NavigatorContainer,
    name: String,
    modifier: Modifier = Modifier,
    animateType: AnimateType? = null,
    contentAlignment: Alignment? = null,
    animationEnter: Boolean = true,
    animationExit: Boolean = false,
) {
    val holders = navigatorContainer.holders(name)
    Box(modifier, contentAlignment = contentAlignment ?: Alignment.TopStart) {
        holders.forEach { holder ->
            key(holder) {
                if (animateType == AnimateType.SlideInFromBottom && animationEnter) {
                    val visible = remember { MutableTransitionState(false).apply { targetState = true } }
                    AnimatedVisibility(visibleState = visible, enter = slideInVertically { it }) {
                        holder.Content()
                    }
                } else {
                    holder.Content()
                }
            }
        }
    }
}
