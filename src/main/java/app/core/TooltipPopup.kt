package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlinx.coroutines.delay

/**
 * Draw a tooltip popup.
 * @param anchorEdge    The edge of the parent that should anchor the tooltip.
 * @param enterTransition    The enter transition for when the tooltip appears.
 * @param exitTransition    The exit transition for when the tooltip disappears.
 * @param modifier    The modifier for the composable.
 * @param visible    Whether the tooltip is visible.
 * @param style    Tooltip style.
 * @param offset   Offset of the tooltip.
 * @param contentOffset Offset of the tooltip content.
 * @param margin   Margin used when positioning the tooltip.
 * @param onDismissRequest    Callback for when the user requests a dismissal of the Tooltip.
 * @param properties    Popup properties.
 * @param content    Content wrapped by the tooltip.
 */
@ExperimentalAnimationApi
@Composable
fun Tooltip(
    anchorEdge: TooltipAnchorEdge,
    enterTransition: EnterTransition,
    exitTransition: ExitTransition,
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    style: TooltipStyle = rememberTooltipStyle(),
    offset: TooltipOffset = remember { TooltipOffset() },
    contentOffset: TooltipOffset = remember { TooltipOffset() },
    margin: Dp = TooltipDefaults.DEFAULT_MARGIN,
    onDismissRequest: (() -> Unit)? = null,
    properties: PopupProperties = remember { PopupProperties() },
    content: @Composable RowScope.() -> Unit
) {
    // 0 = Transparent. 1 = Showing. 2 = Hiding. 3 = Gone.
    val state = remember { mutableStateOf(3) }
    // Keyed on visible, so each change cancels the previous run, including one paused in delay(1).
    // If the tooltip is hidden during that pause, state stays 0, and the hide branch then sends it
    // straight to 3.
    LaunchedEffect(visible) {
        when {
            // Go straight to gone if only drawn transparently. Otherwise animate to hide.
            !visible -> {
                // States 2 and 3 are left alone because they are already hiding or gone.
                when (state.value) {
                    0 -> state.value = 3
                    // This turns AnimatedVisibility off, which runs exitTransition. State becomes
                    // 3 only when the observer sees the content leave.
                    1 -> state.value = 2
                }
            }

            // Show again if currently hiding.
            // Otherwise draw transparently first, then show.
            visible -> {
                when (state.value) {
                    // The popup is still laid out, so the exit is reversed without another
                    // transparent pass.
                    2 -> state.value = 1
                    3 -> {
                        // Gives the popup one invisible layout before the enter animation starts.
                        state.value = 0
                        // Suspends so that a recomposition can see state 0. Without it, both
                        // writes would land before composition and the transparent pass would be
                        // skipped.
                        delay(1)
                        state.value = 1
                    }
                }
            }
        }
    }
    // Composable is hidden, so don't draw anything.
    if (state.value == 3) return

    // Stays composed in states 0, 1 and 2, so the exit animation has a popup to play in.
    Popup(
        popupPositionProvider = TooltipPositioner(
            density = LocalDensity.current,
            anchorAlignment = anchorEdge,
            style = style,
            tooltipOffset = offset,
            contentMargin = contentOffset,
            margin = margin
        ),
        onDismissRequest = onDismissRequest,
        properties = properties
    ) {
        // While in the transparent state, draw the content invisibly.
        if (state.value == 0) TooltipLayout(
            anchorEdge = anchorEdge,
            style = style,
            offset = offset,
            contentEdge = anchorEdge,
            modifier = modifier.alpha(0f),
            content = content
        )

        // Draw the visible composable.
        AnimatedVisibility(
            visible = state.value == 1,
            enter = enterTransition,
            exit = exitTransition
        ) {
            // Mark the tooltip as gone once the content leaves the composition.
            remember { TooltipVisibilityObserver(visibilityLifecycle = state) }
            // AnimatedVisibility drops this content only after the exit finishes, and that is what
            // triggers the observer.
            TooltipLayout(
                anchorEdge = anchorEdge,
                style = style,
                offset = offset,
                contentEdge = anchorEdge,
                modifier = modifier,
                content = content
            )
        }
    }
}

/**
 * Draw a tooltip popup.
 * @param anchorEdge    The edge of the parent that should anchor the tooltip.
 * @param modifier    The modifier for the composable.
 * @param style    Tooltip style.
 * @param offset   Offset of the tooltip.
 * @param contentOffset Offset of the tooltip content.
 * @param margin   Margin used when positioning the tooltip.
 * @param tooltipId   Tooltip id.
 * @param preferences   Preferences.
 * @param properties    Popup properties.
 * @param contentText    Tooltip content text.
 */
@Composable
fun Tooltip(
    anchorEdge: TooltipAnchorEdge,
    modifier: Modifier = Modifier,
    style: TooltipStyle = rememberTooltipStyle(),
    offset: TooltipOffset = remember { TooltipOffset() },
    contentOffset: TooltipOffset = remember { TooltipOffset() },
    margin: Dp = TooltipDefaults.DEFAULT_MARGIN,
    tooltipId: String,
    preferences: TooltipPreferences? = null,
    properties: PopupProperties = remember { PopupProperties() },
    contentText: String,
) {
    // Starts true each time this call enters composition. dismissTooltip is the only code that
    // receives this state.
    val visible = remember { mutableStateOf(true) }

    when {
        // The popup is removed at once, with no exit animation.
        !visible.value -> Unit
        else -> Popup(
            popupPositionProvider = TooltipPositioner(
                density = LocalDensity.current,
                anchorAlignment = anchorEdge,
                style = style,
                tooltipOffset = offset,
                contentMargin = contentOffset,
                margin = margin
            ),
            onDismissRequest = { preferences.dismissTooltip(tooltipId, visible) },
            properties = properties
        ) {
            TooltipLayout(
                anchorEdge = anchorEdge,
                style = style,
                offset = offset,
                contentEdge = anchorEdge,
                modifier = modifier
            ) {
                Text(
                    text = contentText,
                    color = AppTheme.extraColors.tooltipTextColor
                )
            }
        }
    }
}

/** Basic tooltip layout. */
@Composable
fun TooltipLayout(
    anchorEdge: TooltipAnchorEdge,
    style: TooltipStyle,
    offset: TooltipOffset,
    contentEdge: TooltipAnchorEdge,
    modifier: Modifier = Modifier,
    content: @Composable() (RowScope.() -> Unit)
) {
    // Tip and content both use contentEdge. Both callers pass anchorEdge here, so everything faces
    // the same edge.
    anchorEdge.TooltipContainer(
        modifier = modifier,
        corner = style.cornerRadius,
        offset = offset,
        tip = { Tip(contentEdge, style) },
        content = { TooltipContentContainer(anchorEdge = contentEdge, style = style, content = content) }
    )
}
