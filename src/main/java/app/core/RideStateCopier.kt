/*
 * Acts as a function from the previous in-ride UI state to a copy with a new ride state and new
 * visibility flags. Callers can hand it to any API that takes an update lambda.
 */
package app.core

import cab.snapp.driver.ride.models.entities.ride.RidePriceCalculationType
import cab.snapp.driver.ride.units.inride.models.RideState

private class RideStateCopier(
    private val priceOverride: Boolean?,
    private val stateHolder: InRideContract.StateHolder,
    private val rideState: RideState,
    private val isPriceVisible: Boolean,
    private val isRatingVisible: Boolean,
    private val isPaymentVisible: Boolean,
    private val isTipVisible: Boolean,
) : (InRideUIState) -> InRideUIState {

    /**
     * stateHolder is read on each call rather than at construction, so the newest price
     * calculation type is used.
     */
    override fun invoke(pv: InRideUIState): InRideUIState {
        // A non-null priceOverride wins. Otherwise the flag is true only when the current calculation
        // type is PostPrice.
        val changeDestinationIsPostPrice =
            priceOverride ?: (stateHolder.state.value.priceCalculationType == RidePriceCalculationType.PostPrice)
        // Every update turns progress on, clears any pending state-change request and always shows
        // the change-destination option. All other fields keep their previous values.
        return pv.copy(
            rideState = this.rideState,
            isProgressVisible = true,
            isRideStateChangeRequested = false,
            isPriceVisible = isPriceVisible,
            isRatingVisible = isRatingVisible,
            isPaymentButtonVisible = isPaymentVisible,
            changeDestinationIsPostPrice = changeDestinationIsPostPrice,
            changeDestinationVisibility = true,
            isTipVisible = isTipVisible,
        )
    }
}
