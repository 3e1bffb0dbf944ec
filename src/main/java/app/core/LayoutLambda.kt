/*
 * Packs two layout callbacks into one Function1, and the constructor used decides which one runs.
 * One constructor stores a ride list and two click callbacks, and invoke fills a lazy list with
 * them. The other stores a tooltip layout, an anchor and an offset state, and invoke places the
 * tooltip in a constraint scope. invoke uses the stored variant to cast the untyped fields back to
 * their types.
 */
package app.core

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

@Suppress("UNCHECKED_CAST")
class LayoutLambda : Function1<@ParameterName("""scope""") Any?, Unit> {
    /**
     * Set to 0 by the ride-list constructor and to 1 by the tooltip one; invoke treats any
     * non-zero value as the tooltip case.
     */
    private val variant: Int
    private val margin: Float
    private val payload: Any
    private val handler: Any
    private val secondaryHandler: Any

    constructor(payload: List<Any>, handler: Function1<Any, Unit>, secondaryHandler: Function0, margin: Float) {
        this.variant = 0
        this.margin = margin
        this.payload = payload
        this.handler = handler
        this.secondaryHandler = secondaryHandler
    }

    constructor(payload: TooltipLayout, handler: ConstrainedLayoutReference, margin: Float, secondaryHandler: PercentOffsetState) {
        this.variant = 1
        this.margin = margin
        this.payload = payload
        this.handler = handler
        this.secondaryHandler = secondaryHandler
    }

    override fun invoke(scope: Any?) {
        when (variant) {
            0 -> {
                // The caller must pass the scope type that matches the variant, or this cast
                // throws ClassCastException.
                val scopeValue: LazyListScope = scope as LazyListScope
                val rides = payload as List<Any>
                val onRideItemClicked = handler as Function1<Any, Unit>
                val onLastItemClicked = secondaryHandler as Function0
                // Three rides give three indexed slots, and the show-all item below adds a fourth
                // entry.
                scopeValue.items(rides.size) { index -> RideHistoryItemSlot(rides, onRideItemClicked, index) }
                scopeValue.item { ShowAllRidesItem(margin, onLastItemClicked) }
                return
            }

            else -> {
                val scopeValue: ConstrainScope = scope as ConstrainScope
                val layout = payload as TooltipLayout
                val anchor = handler as ConstrainedLayoutReference
                val anchorPosition = secondaryHandler as PercentOffsetState
                layout.outside(scopeValue, anchor, Dp(margin))
                layout.align(scopeValue, anchor, anchorPosition.percent)
            }
        }
    }
}
