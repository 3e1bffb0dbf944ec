/*
 * Holds the offer screen's whole state as one immutable value. It covers route addresses, zone and
 * trip flags, loading and visibility switches, pager and countdown settings, acceptance penalty
 * counts, error texts and localized texts. Every property is a val with a default, so a changed
 * state is a new instance, for example built with copy. The @Immutable annotation tells Compose
 * that instances do not change after creation.
 */
package app.core

import android.location.Location
import androidx.compose.runtime.Immutable
import cab.snapp.driver.models.dataAccessLayer.entities.abtest.DynamicCommissionABTests
import cab.snapp.driver.models.dataAccessLayer.entities.ride.FormattedAddress
import cab.snapp.driver.ride.units.offer.dehkhoda.OfferTexts

@Immutable
data class OfferUiState(
    val origin: FormattedAddress? = null,
    val destination: FormattedAddress? = null,
    val secondDestination: FormattedAddress? = null,
    val isInTrafficZone: Boolean = false,
    val isInPollutionControlZone: Boolean = false,
    val isRoundTrip: Boolean = false,
    val hasWaiting: Boolean = false,
    val dynamicCommissionABTests: DynamicCommissionABTests? = null,
    val errorText: String? = null,
    val loadingAcceptRideButton: Boolean = false,
    val availabilitySwitchLoading: Boolean = false,
    val availabilityOfflineCard: Boolean = false,
    val driverLocation: Location? = null,
    val showDestination: Boolean = false,
    val show2ndDestination: Boolean = false,
    val desiredCoordinates: LatLng2? = null,
    val showAllCoordinates: Boolean = true,
    val presentationList: List<OfferEntity> = listOf(),
    val lastOfferPosition: Int = 0,
    val showCountDownProgressBar: Boolean = false,
    val maxProgressCountDownProgressBar: Int = 0,
    val setProgressValueCountProgressBar: Int = 0,
    val showEndSideButton: Boolean = false,
    val showStartSideButton: Boolean = false,
    val showEtaComponent: Boolean = true,
    val indexOfPagerState: Int = Int.MAX_VALUE / 2,
    val shouldAnimatePager: Boolean = true,
    val showOfflineSwitch: Boolean = false,
    val areButtonsVisible: Boolean = true,
    val isOriginAddressExpanded: Boolean = false,
    val isDestinationAddressExpanded: Boolean = false,
    val isSecondDestinationAddressExpanded: Boolean = false,
    val offerTripsCount: Int = 0,
    val actualTripsCount: Int = 0,
    val moreTripAvailable: Boolean = false,
    val incomingTripShortCutVisibility: Boolean = false,
    val showAcceptancePenaltyThreshold: Boolean = false,
    val acceptancePenaltyBanningThreshold: Int = 0,
    val acceptancePenaltyNumberOfOffers: Int = 0,
    val errorToastText: String? = null,
    val isAcceptButtonLoading: Boolean = false,
    val isAvailable: Boolean = false,
    val isAvailabilitySwitchLoading: Boolean = false,
    val texts: OfferTexts = OfferTexts()
) {

    // Maps lastOfferPosition onto a valid index of presentationList by taking the remainder modulo
    // the list size.
    val currentActualPosition: Int
        get() = if (this.presentationList.isNotEmpty() && lastOfferPosition > -1) {
            // For example, with 3 offers and lastOfferPosition 7, 7 % 3 gives index 1.
            lastOfferPosition % presentationList.size
        } else 0

}
