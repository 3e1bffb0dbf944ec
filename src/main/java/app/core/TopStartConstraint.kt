/*
 * Pins a composable's top and start edges to those of its parent.
 */
package app.core

import androidx.constraintlayout.compose.ConstrainScope

val topStartConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)

}
