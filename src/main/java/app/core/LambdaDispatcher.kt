/*
 * Routes one three-argument call to one of five bodies chosen by kind, casting target and every
 * argument to the types that body expects. A kind paired with the wrong target fails at its first
 * cast with a ClassCastException. Kind 0 is a Compose measure block, kinds 1 to 3 turn UI
 * callbacks into events for a handler, and any other kind draws a tooltip tip.
 */
package app.core

import android.net.Uri
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import cab.snapp.driver.common.compose.components.carComponents.TypeFormPairValue
import cab.snapp.driver.models.dataAccessLayer.entities.BankInformation
import cab.snapp.driver.profile.units.documentuploader.DocumentUploaderPresenter
import cab.snapp.driver.profile.units.documentuploader.arc.ImageType

/**
 * Shared three-argument function object; [kind] selects which body runs against [target].
 */
internal class LambdaDispatcher(
    private val target: Any,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each branch's last expression is the value returned to the caller.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> (target as PositionState).let { pos ->
            val scope = p1 as MeasureScope
            val constraints = p3 as Constraints
            // The child is measured with the incoming constraints unchanged, so it gets the same
            // bounds as this node.
            val placeable = (p2 as Measurable).measure(constraints)
            // The node takes the maximum width and height the constraints allow, not the child's
            // size.
            scope.layout(
                constraints.maxWidth,
                constraints.maxHeight
            ) {
                // Placement goes to LambdaDispatcher2 with kind 2, which gets the position state,
                // the measured child and the constraints inside the placement scope.
                LambdaDispatcher2(pos, placeable, 2, constraints).invoke(this)
            }
        }
        1 -> (target as app.core.ChangeDestinationViewModel).run {
            val value = p1 as String
            val destinationName = p2 as List<*>?
            val typeFormPairValue = p3 as TypeFormPairValue
            // An event is sent only when the destination list is non-null, and the result is then
            // Unit. A null list returns null without sending an event, and the list itself is
            // never forwarded.
            if (destinationName != null) {
                eventHandler.handleEvent(
                    CarInfoEvent.TypeFormPairValueSelected(value, typeFormPairValue)
                )
                Unit
            } else {
                null
            }
        }
        2 -> (target as app.core.BankInputHost).run {
            val isValidIban = p1 as Boolean
            val bankInfo = p2 as BankInformation?
            val cardNumber = p3 as String
            // When bankInfo is null, cardNumber and isValidIban are ignored and only BankNotFound
            // is sent.
            if (bankInfo == null) {
                eventHandler.handleEvent(ActionEvents.BankNotFound)
            } else {
                eventHandler.handleEvent(ActionEvents.CardNumberEntered(cardNumber, isValidIban))
            }
            Unit
        }
        3 -> (target as DocumentUploaderPresenter).run {
            presenterHandler.handleEvent(
                DocumentUploaderEvent.ImageSelected(p1 as Uri, p2 as String, p3 as ImageType)
            )
            Unit
        }
        else -> (target as app.core.widget.TooltipAnchorEdge).run {
            drawTip(p1 as Path, p2 as Size, p3 as LayoutDirection)
            Unit
        }
    }
}
