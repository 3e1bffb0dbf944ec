/*
 * Shows an upcoming ride as a full-screen panel that slides in from the bottom while expanded is
 * true and slides back out when it turns false. A collapsing toolbar, whose back action calls
 * onDismiss, sits above the ride body, and a previous-ride link is pinned below the scaffold. The
 * link's measured height is fed back through offset state as bottom padding on the body, so that
 * padding is always one layout pass behind the link's size.
 */
@file:JvmName("NextRideExpandScreenKt")

package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import cab.snapp.driver.ride.models.entities.ride.BaseRideEntity
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.ScrollStrategy

@Composable
fun NextRideExpandScreen(
    ride: BaseRideEntity,
    toolbarTitle: String,
    originAddress: String,
    firstDestinationAddress: String,
    secondaryAddress: String? = null,
    passengerName: String,
    toolbarState: CollapsingToolbarScaffoldState,
    expanded: Boolean,
    cancelOnClick: () -> Unit,
    callOnClick: () -> Unit,
    onDismiss: () -> Unit,
    onShowPreviousRide: () -> Unit,
) {
    // Density turns the link's measured pixel height into the dp value stored in offset.
    val density = LocalDensity.current
    // Height of the previous-ride view, used as bottom padding for the body
    var offset by remember { mutableStateOf(0.dp) }


    // The panel starts one full content height below its final place and moves up at constant
    // speed over 300 ms. For example, an 800 px panel begins at y = 800 and ends at y = 0.
    val slideUp = slideIn(initialOffset = { IntOffset(0, it.height) }, animationSpec = tween(
        durationMillis = 300, easing = LinearEasing
    )
    )

    // This mirrors slideUp: the panel moves down by its own height, so it ends fully off screen.
    val slideDown = slideOut(targetOffset = { IntOffset(0, it.height) }, animationSpec = tween(
        durationMillis = 300, easing = LinearEasing
    )
    )

    AnimatedVisibility(
        visible = expanded,
        enter = slideUp,
        exit = slideDown
    ) {
        Column(
            modifier = Modifier
                .background(AppTheme.extraColors.background)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            // weight(1F) gives the scaffold all the height the column has left after the link,
            // which keeps the link at the bottom.
            CollapsingToolbarScaffold(
                modifier = Modifier
                    .weight(1F)
                    .background(AppTheme.extraColors.background),
                state = toolbarState,
                scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
                toolbar = {
                    CollapsingAppbar(
                        title = toolbarTitle, state = toolbarState, onBack = onDismiss,
                    )
                },
            ) {
                // The padding starts at 0.dp. It takes the link's height only after the first
                // layout pass reports that height.
                NextRideBody(
                    modifier = Modifier.padding(bottom = offset),
                    ride = ride,
                    originAddress = originAddress,
                    firstDestinationAddress = firstDestinationAddress,
                    secondDestinationAddress = secondaryAddress,
                    passengerName = passengerName,
                    cancelOnClick = cancelOnClick,
                    callOnClick = callOnClick
                )

            }
            SeePreviousRideView(modifier = Modifier.onGloballyPositioned {
                // This runs after layout. For example, a 144 px tall link at density 3 sets offset
                // to 48.dp, and that change recomposes the body with the new padding.
                offset = with(density) { it.size.height.toDp() }
            }, onShowPreviousRide = onShowPreviousRide)
        }
    }
}
