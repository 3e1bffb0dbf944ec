package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.min
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import app.core.TooltipConstants.DEFAULT_OFFSET
import kotlin.math.roundToInt

/**
 * Abstract tooltip layout object
 */
sealed class TooltipLayout {
    /**
     * Places the tooltip above its anchor, with the tip under the content pointing down
     */
    object AboveTooltipLayout : TooltipLayoutBase() {
        /**
         * Draw the Tip path
         *
         * @receiver Path used to draw the arrow
         * @param size - Tip container bounds
         * @param layoutDirection - layout direction
         */
        override fun Path.drawTip(size: Size, layoutDirection: LayoutDirection) {
            val width = size.width
            val height = size.height

            // The base runs along the top edge with the apex at bottom centre, so the arrow points
            // down. The last lineTo closes the triangle at the origin.
            moveTo(0f, 0f)
            lineTo(width, 0f)
            lineTo(width / 2f, height)
            lineTo(0f, 0f)
        }

        @Composable
        override fun TooltipContainer(
            modifier: Modifier,
            offset: Dp,
            tipPosition: TooltipOffset,
            tip: @Composable () -> Unit,
            content: @Composable () -> Unit,
        ) {
            val absTipPosition = tipPosition.offset

            ConstraintLayout(modifier = modifier) {
                val (contentRef, tipRef) = createRefs()

                val spaceStart = when {
                    // A tip offset below DEFAULT_OFFSET makes the start padding twice its
                    // magnitude. That is the same 2 × |offset| that calculateHorizontalOffset adds
                    // to the band width. Example: −4 dp gives 8 dp.
                    absTipPosition < DEFAULT_OFFSET -> absTipPosition * -2f
                    else -> DEFAULT_OFFSET
                }

                val spaceEnd = when {
                    // An offset above DEFAULT_OFFSET makes the end padding twice the offset.
                    // Otherwise each side keeps DEFAULT_OFFSET.
                    absTipPosition > DEFAULT_OFFSET -> absTipPosition * 2f
                    else -> DEFAULT_OFFSET
                }

                Box(
                    modifier = Modifier.constrainAs(contentRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }.padding(
                        start = spaceStart,
                        end = spaceEnd,
                    )
                ) {
                    content()
                }

                // Both sides get the same padding, so the triangle stays centred in its box while
                // the box, and the band the bias slides, get wider.
                val extra = absTipPosition.absoluteValue
                Box(
                    modifier = Modifier.constrainAs(tipRef) {
                        // The bias runs from the content's start to its end: percent 0 puts the
                        // tip at the start edge and 1 at the end. calculateHorizontalOffset
                        // assumes this placement.
                        linkTo(
                            start = contentRef.start,
                            end = contentRef.end,
                            bias = tipPosition.percent,
                        )
                        // The tip hangs under the content, so the container's bottom edge is the
                        // triangle's apex, which faces the anchor.
                        top.linkTo(contentRef.bottom)
                    }.padding(
                        start = offset + extra,
                        end = offset + extra,
                    )
                ) {
                    tip()
                }
            }
        }

        override fun calculatePopupPosition(
            density: Density,
            tooltipStyle: BubbleStyleState,
            tipPosition: TooltipOffset,
            anchorPosition: TooltipOffset,
            offset: Dp,
            anchorBounds: IntRect,
            layoutDirection: LayoutDirection,
            popupSize: IntSize,
        ): IntOffset {
            // Calculate horizontal position
            val horizontalOffset = calculateHorizontalOffset(
                density = density,
                layoutDirection = layoutDirection,
                anchorBounds = anchorBounds,
                anchorPosition = anchorPosition,
                tooltipStyle = tooltipStyle,
                tipPosition = tipPosition,
                popupSize = popupSize,
            )

            // Return Above Position
            val xOffset = horizontalOffset
            // The popup's bottom edge ends offset pixels above the anchor's top. The height is
            // subtracted because IntOffset places the top-left corner.
            val yOffset = anchorBounds.top - with(density) {
                offset.toPx()
            } - popupSize.height

            // Round the values for positioning
            return IntOffset(x = xOffset.roundToInt(), y = yOffset.roundToInt())
        }

        override fun ConstrainScope.outside(anchor: ConstrainedLayoutReference, offset: Dp) =
            bottom.linkTo(anchor.top, margin = offset)
    }

    /**
     * Places the tooltip below its anchor, with the tip above the content pointing up
     */
    object BelowTooltipLayout : TooltipLayoutBase() {
        @Composable
        override fun TooltipContainer(
            modifier: Modifier,
            offset: Dp,
            tipPosition: TooltipOffset,
            tip: @Composable () -> Unit,
            content: @Composable () -> Unit,
        ) {
            val absTipPosition = tipPosition.offset

            ConstraintLayout(modifier = modifier) {
                val (contentRef, tipRef) = createRefs()

                val spaceStart = when {
                    absTipPosition < DEFAULT_OFFSET -> absTipPosition * -2f
                    else -> DEFAULT_OFFSET
                }

                val spaceEnd = when {
                    absTipPosition > DEFAULT_OFFSET -> absTipPosition * 2f
                    else -> DEFAULT_OFFSET
                }

                Box(
                    modifier = Modifier.constrainAs(contentRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }.padding(
                        start = spaceStart,
                        end = spaceEnd,
                    )
                ) {
                    content()
                }

                val absOffset = absTipPosition.absoluteValue
                Box(
                    modifier = Modifier.constrainAs(tipRef) {
                        linkTo(
                            start = contentRef.start,
                            end = contentRef.end,
                            bias = tipPosition.percent,
                        )

                        // The tip sits on top of the content, so the container's top edge is the
                        // apex, facing the anchor below.
                        bottom.linkTo(contentRef.top)
                    }.padding(
                        start = offset + absOffset,
                        end = offset + absOffset,
                    )
                ) {
                    tip()
                }
            }
        }

        override fun calculatePopupPosition(
            density: Density,
            tooltipStyle: BubbleStyleState,
            tipPosition: TooltipOffset,
            anchorPosition: TooltipOffset,
            offset: Dp,
            anchorBounds: IntRect,
            layoutDirection: LayoutDirection,
            popupSize: IntSize,
        ): IntOffset {
            val normalX = calculateHorizontalOffset(
                density = density,
                layoutDirection = layoutDirection,
                anchorBounds = anchorBounds,
                anchorPosition = anchorPosition,
                tooltipStyle = tooltipStyle,
                tipPosition = tipPosition,
                popupSize = popupSize,
            )

            val xOffset: Float = normalX
            // The top edge starts offset pixels below the anchor's bottom. No height term is
            // needed, since the popup extends downward from there.
            val yOffset: Float = anchorBounds.bottom + with(density) {
                offset.toPx()
            }

            // Round the values for positioning
            return IntOffset(x = xOffset.roundToInt(), y = yOffset.roundToInt())
        }

        /**
         * Draw the Tip path
         *
         * @receiver Path used to draw the arrow
         * @param size - Tip container bounds
         * @param layoutDirection - layout direction
         */
        override fun Path.drawTip(size: Size, layoutDirection: LayoutDirection) {
            val width = size.width
            val height = size.height

            // The base runs along the bottom edge with the apex at top centre, so the arrow points
            // up.
            moveTo(0f, height)
            lineTo(width / 2f, 0f)
            lineTo(width, height)
            lineTo(0f, height)
        }

        override fun ConstrainScope.outside(anchor: ConstrainedLayoutReference, offset: Dp) =
            top.linkTo(anchor.bottom, margin = offset)
    }

    /**
     * Shared layout for tooltips above or below an anchor: the tip is positioned horizontally by percentage
     */
    abstract class TooltipLayoutBase : TooltipLayout() {
        /**
         * Measure the Horizontal position of the Popup
         *
         * @param density density (Screen DPI)
         * @param layoutDirection layout direction
         * @param anchorBounds  the anchor bounds (for positioning)
         * @param anchorPosition anchor horizontal position & offset
         * @param tooltipStyle style settings
         * @param tipPosition tip horizontal position & offset
         * @param popupSize popup view size
         *
         * @return new horizontal position
         */
        fun calculateHorizontalOffset(
            density: Density,
            layoutDirection: LayoutDirection,
            anchorBounds: IntRect,
            anchorPosition: TooltipOffset,
            tooltipStyle: BubbleStyleState,
            tipPosition: TooltipOffset,
            popupSize: IntSize,
        ): Float {
            // The anchor point lies percent of the anchor width in from the start edge, then moves
            // toward the end by the anchor offset. Example: left 100, right 300, percent 0.25,
            // offset 0 gives 150 in LTR and 250 in RTL.
            val x = if (layoutDirection == LayoutDirection.Ltr) {
                anchorBounds.left + (anchorBounds.width * anchorPosition.percent) +
                        with(density) { anchorPosition.offset.toPx() }
            } else {
                anchorBounds.right - (anchorBounds.width * anchorPosition.percent) -
                        with(density) {
                            anchorPosition.offset.toPx()
                        }
            }

            // The tip band is the larger tip dimension, plus a corner radius on each side, plus
            // the tip offset's magnitude on each side, in pixels. The return value puts the
            // popup's left edge where the band's centre lands on x. The band sits percent of the
            // way across the leftover popup width (popup minus band), as the bias does in
            // TooltipContainer. Percent counts from the start edge, so in RTL the share left of
            // the band is 1 − percent. Example, LTR at density 1: x = 200, tip 16×8 dp, radius 8
            // dp and offset 0 give a 32 px band. A 232 px popup with percent 0.5 gives 200 − 16 −
            // 100 = 84, so the popup spans 84..316 with its centre at 200.
            val totalWidth = with(density) {
                (max(tooltipStyle.tipWidth, tooltipStyle.tipHeight) + ((tooltipStyle.cornerRadius * 2) +
                        (tipPosition.offset.absoluteValue * 2))).toPx()
            }

            // Calculate horizontal position
            return x - (totalWidth / 2f) - (
                (popupSize.width - totalWidth) *
                    if (layoutDirection == LayoutDirection.Ltr) tipPosition.percent else (1f - tipPosition.percent)
                )
        }

        /**
         * This uses the same start-to-end bias convention as the tip inside TooltipContainer.
         */
        override fun ConstrainScope.align(anchor: ConstrainedLayoutReference, tipPercent: Float) =
            linkTo(start = anchor.start, end = anchor.end, bias = tipPercent)

        override fun ConstrainScope.beforeTo(anchor: ConstrainedLayoutReference, offset: Dp) =
            end.linkTo(anchor.start, margin = offset)

        /**
         * This is the band width from calculateHorizontalOffset without the offset term. The body
         * is never narrower than the tip plus one corner radius per side.
         */
        override fun Modifier.minSize(tooltipStyle: BubbleStyleState): Modifier {
            return this.then(
                Modifier.widthIn(
                    min = max(tooltipStyle.tipWidth, tooltipStyle.tipHeight) + (tooltipStyle.cornerRadius * 2)
                )
            )
        }

        override fun ConstrainScope.nextTo(anchor: ConstrainedLayoutReference, offset: Dp) =
            start.linkTo(anchor.end, offset)

        /**
         * With selectWidth this means that, whichever order the candidates come in, the width is
         * never smaller than the height.
         */
        override fun selectHeight(t1: Dp, t2: Dp): Dp = min(t1, t2)

        override fun selectWidth(t1: Dp, t2: Dp): Dp = max(t1, t2)
    }

    @Composable
    internal abstract fun TooltipContainer(
        modifier: Modifier,
        offset: Dp,
        tipPosition: TooltipOffset,
        tip: @Composable () -> Unit,
        content: @Composable () -> Unit
    )

    /**
     * Draw the Tip path
     *
     * @receiver Path used to draw the arrow
     * @param size - Tip container bounds
     * @param layoutDirection - layout direction
     */
    internal abstract fun Path.drawTip(size: Size, layoutDirection: LayoutDirection)

    /**
     * Link Tooltip Container Align to an anchor view position ratio
     * @receiver ConstrainScope
     * @param anchor anchor -> Anchor view to link to
     * @param tipPercent tipPercent -> Horizontal bias between the anchor's start and end
     */
    internal abstract fun ConstrainScope.align(anchor: ConstrainedLayoutReference, tipPercent: Float)

    /**
     * Link Tooltip Container to to be before an anchor view (pushing to left)
     * @receiver ConstrainScope
     * @param anchor anchor -> Anchor view to link to
     * @param offset offset -> Offset value to allow spacing between anchor and this tool-tip
     */
    internal abstract fun ConstrainScope.beforeTo(
        anchor: ConstrainedLayoutReference,
        offset: Dp
    )

    /**
     * Layouts that don't override this place the popup at the origin.
     */
    internal open fun calculatePopupPosition(
        density: Density,
        tooltipStyle: BubbleStyleState,
        tipPosition: TooltipOffset,
        anchorPosition: TooltipOffset,
        offset: Dp,
        anchorBounds: IntRect,
        layoutDirection: LayoutDirection,
        popupSize: IntSize,
    ): IntOffset = IntOffset(0, 0)

    /**
     * Minimum size for the tip body to ensure it doesnt collapse
     * @receiver Modifier
     */
    internal abstract fun Modifier.minSize(tooltipStyle: BubbleStyleState): Modifier

    /**
     * Link Tooltip Container to be next to an anchor view (pushing right)
     * @receiver ConstrainScope
     * @param anchor anchor -> Anchor view to link to
     * @param offset offset -> Offset value to allow spacing between anchor and this tool-tip
     */
    internal abstract fun ConstrainScope.nextTo(anchor: ConstrainedLayoutReference, offset: Dp)

    /**
     * Select Height to be used for Drawing the Tip
     * @param t1 t1 -> First candidate
     * @param t2 t2 -> Second candidate
     */
    internal abstract fun selectHeight(t1: Dp, t2: Dp): Dp

    /**
     * Select Width to be used for Drawing the Tip
     * @param t1 t1 -> First candidate
     * @param t2 t2 -> Second candidate
     */
    internal abstract fun selectWidth(t1: Dp, t2: Dp): Dp

    /**
     * Link Tooltip Container to be outside an anchor view (pushing below or above)
     * @receiver ConstrainScope
     * @param anchor anchor -> Anchor view to link to
     * @param offset offset -> Offset value to allow spacing between anchor and this tool-tip
     */
    internal abstract fun ConstrainScope.outside(
        anchor: ConstrainedLayoutReference,
        offset: Dp
    )
}
