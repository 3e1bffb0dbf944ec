/*
 * Dispatches a no-argument callback to one of six branches picked by kind, each casting the three
 * captured untyped values to the types that branch expects. The branches hide a bottom sheet and
 * then run a callback, route a debit card click by edit mode, guard an offer selection with a
 * one-shot flag, toggle a switch while marking it busy, dismiss a tooltip, or report an item's
 * index. A kind paired with the wrong payload throws ClassCastException.
 */
package app.core

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Runs one of several captured UI actions, chosen by kind.
class ActionThunk(private val first: Any?, private val second: Any?, private val kind: Int, private val third: Any?) : Function0<Any?> {
    override operator fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                (this.first as CoroutineScope).launch { SheetHideEffect((this.third as ModalBottomSheetState)) }
                (this.second as () -> Unit).invoke()
            }
            1 -> {
                val uiState = this.first as DebitCardUiState
                if (!uiState.isEditMode) {
                    (this.second as () -> Unit).invoke()
                } else {
                    uiState.cardNumber?.let {
                        (this.third as (String) -> Unit).invoke(it)
                    }
                }
            }
            2 -> {
                // The flag is set before the callback and never cleared here, so later invocations
                // do nothing.
                if (!(this.second as MutableState<Boolean>).value) {
                    (this.second as MutableState<Boolean>).value = true
                    val rideId = (this.first as OfferEntity).rideId
                    if (rideId != null) {
                        (this.third as (String) -> Unit).invoke(rideId)
                    }
                }
            }
            3 -> {
                (this.first as MutableState<Boolean>).value = true
                (this.second as RideRatingView).presenterHandler.handleEvent(
                    RideAvailabilityEvent.SwitchClick((this.third as MutableState<Boolean>).value)
                )
                (this.third as MutableState<Boolean>).value = !(this.third as MutableState<Boolean>).value
                (this.first as MutableState<Boolean>).value = false
            }
            4 -> {
                (this.first as TooltipPreferences?)?.markTooltipAsShown((this.second as String))
                (this.third as MutableState<Boolean>).value = false
            }
            else -> {
                // An absent item gives -1, which is passed on unchanged.
                val index = (this.first as List<String>).indexOf((this.second as String))
                (this.third as (Int) -> Unit).invoke(index)
            }
        }
        return Unit
    }
}
