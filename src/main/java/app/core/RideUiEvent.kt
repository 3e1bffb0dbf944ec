/*
 * Defines the set of events the ride screen can emit, as one sealed hierarchy. Most members are
 * payload-free singletons, compared by identity. Three data classes carry data: a cancellation
 * confirmation with an optional selected item, a fare review confirmation with its items, and a
 * passenger message with a flag.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.ride.farereview.FareReviewItem

/**
 * Every subclass is declared here, so a `when` over this type can be exhaustive without an `else`
 * branch.
 */
sealed class RideUiEvent {
    object Signal01 : RideUiEvent()
    object Signal02 : RideUiEvent()
    object Signal03 : RideUiEvent()

    object Signal04 : RideUiEvent()

    object Signal05 : RideUiEvent()
    object Signal06 : RideUiEvent()
    object Signal07 : RideUiEvent()

    object Signal08 : RideUiEvent()

    object Signal09 : RideUiEvent()
    object Signal10 : RideUiEvent()
    /**
     * The selection is nullable, so a handler must cope with a confirmation that has no item
     * chosen.
     */
    data class OnConfirmCancelRide(
        val selectedItem: Pair<Int, String>?,
    ) : RideUiEvent()


    object Signal12 : RideUiEvent()
    object Signal13 : RideUiEvent()
    object Signal14 : RideUiEvent()
    object Signal15 : RideUiEvent()

    object Signal16 : RideUiEvent()


    /**
     * The list type does not forbid an empty list.
     */
    data class OnConfirmPriceReviewModal(val fareReview: List<FareReviewItem>) : RideUiEvent()
    object Signal18 : RideUiEvent()
    object Signal19 : RideUiEvent()
    object Signal20 : RideUiEvent()
    object Signal21 : RideUiEvent()
    object Signal22 : RideUiEvent()
    object Signal23 : RideUiEvent()
    object Signal24 : RideUiEvent()
    object Signal25 : RideUiEvent()
    object Signal26 : RideUiEvent()
    object Signal27 : RideUiEvent()
    object Signal28 : RideUiEvent()
    object Signal29 : RideUiEvent()

    object Signal30 : RideUiEvent()
    object Signal31 : RideUiEvent()
    object Signal32 : RideUiEvent()
    object Signal33 : RideUiEvent()
    object Signal34 : RideUiEvent()
    object Signal35 : RideUiEvent()
    object Signal36 : RideUiEvent()
    object Signal37 : RideUiEvent()
    object Signal38 : RideUiEvent()
    object Signal39 : RideUiEvent()
    object Signal40 : RideUiEvent()
    object Signal41 : RideUiEvent()
    object Signal42 : RideUiEvent()
    object Signal43 : RideUiEvent()
    /**
     * The message may be null while the Boolean is still set, so the two values are checked
     * separately.
     */
    data class ShowPassengerMessage(val message: String?, val state: Boolean) : RideUiEvent()
}
