/*
 * Holds the in-ride offer screen's state: the offer, ride options, commission A/B tests, error
 * text, pending-accept flag, price state, price text and screen texts, all defaulted.
 */
package app.core

import androidx.compose.runtime.Stable
import cab.snapp.driver.models.dataAccessLayer.entities.abtest.DynamicCommissionABTests
import cab.snapp.driver.ride.units.inrideoffer.dehkhoda.InRideOfferTexts

@Stable
data class InRideOfferUIState(
	val offer: OfferEntity? = null,
	val rideOptions: RideOptionsEntity? = null,
	val dynamicCommissionABTests: DynamicCommissionABTests = DynamicCommissionABTests(),
	val errorText: String? = null,
	val pendingForAcceptRide: Boolean = false,
	val priceOfferState: OfferPriceState = OfferPriceState.ExtraNetPriceState,
	val priceText: String = "",
	val texts: InRideOfferTexts = InRideOfferTexts()
)
