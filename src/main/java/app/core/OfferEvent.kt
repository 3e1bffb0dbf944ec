/*
 * These are the view's events for the interactor; only card changes, address taps, accept and
 * reject carry data.
 */
package app.core

import cab.snapp.driver.common.compose.components.address.AddressTypes

/** What the offer screen's view sends to its interactor. */
sealed class OfferEvent {
    /**
     * pagerIndex may fall below zero or past the list, while actualPosition is already wrapped
     * into it.
     */
    data class ChangeOfferCard(val pagerIndex: Int, val actualPosition: Int) : OfferEvent()
    object HideButtonsWhileScrollingOffer : OfferEvent()
    data class AddressClicked(val type: AddressTypes) : OfferEvent()
    object NextOfferSideButtonClicked : OfferEvent()
    object PreviousOfferSideButtonClicked : OfferEvent()
    data class OfferAccepted(val offerId: String) : OfferEvent()
    data class OfferRejected(val offerId: String) : OfferEvent()
    object ThresholdAcceptancePenaltyClicked : OfferEvent()
    object HideToasts : OfferEvent()
}
