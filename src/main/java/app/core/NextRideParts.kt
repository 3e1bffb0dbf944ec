/*
 * Composables for parts of the next-ride page. Each one reads its labels from the texts in the
 * enclosing composition local and falls back to default NextRideTexts when none, or another type,
 * is there. The address and badge parts build their entities from the ride, with the given strings
 * or the ride options.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cab.snapp.driver.models.dataAccessLayer.entities.ride.FormattedAddress
import cab.snapp.driver.ride.models.entities.ride.BaseRideEntity
import cab.snapp.driver.ride.units.nextride.dehkhoda.NextRideTexts

/** The next-ride unit's texts, as its screen provides them (TextContainer). */
@Composable
fun getNextRideTexts(): NextRideTexts = LocalDehkhodaTexts.current as? NextRideTexts ?: NextRideTexts()

/** The next ride's origin and destinations, with the given address texts. */
@Composable
fun NextRideAddresses(
    modifier: Modifier = Modifier,
    ride: BaseRideEntity,
    originAddress: String,
    firstDestinationAddress: String,
    secondDestinationAddress: String?,
) {
    // A missing origin or destination starts from an empty FormattedAddress, and only its
    // formatted text is replaced by the given string. A null second address adds no second
    // destination.
    val texts = getNextRideTexts()
    DetailAddressesComponent(
        modifier = modifier,
        origin = (ride.origin ?: FormattedAddress()).copy(formattedAddress = originAddress),
        destination = (ride.destination ?: FormattedAddress()).copy(formattedAddress = firstDestinationAddress),
        secondDestination = secondDestinationAddress?.let { FormattedAddress(formattedAddress = it) },
        addressComponentText = AddressComponentText(source = texts.origin, destination = texts.destination),
    )
}

/** The next ride's option badges (traffic zone, pollution zone, round trip, waiting). */
@Composable
fun NextRideBadges(modifier: Modifier = Modifier, ride: BaseRideEntity) {
    val texts = getNextRideTexts()
    // A zone badge turns on if either the origin flag or the options flag is true. Waiting and
    // round trip need a price above zero, so a null price counts as 0. Example: roundTripPrice 0
    // with isTrafficZone true gives isRoundTrip false and isInTrafficZone true.
    val options = ride.snappDriverRideOptions
    RideOptionBadgeWidget.RideOptionBadgeGroupWidget(
        rideWaitingText = options?.snappDriverRideWaiting?.text,
        rideOptionsEntity = RideOptionsEntity(
            isInTrafficZone = ride.origin?.isInTrafficControl == true || options?.isTrafficZone == true,
            isInPollutionControlZone = ride.origin?.isInPollutionControl == true || options?.isPollutionZone == true,
            hasWaiting = (options?.snappDriverRideWaiting?.price ?: 0) > 0,
            isRoundTrip = (options?.roundTripPrice ?: 0) > 0,
        ),
        modifier = modifier,
        rideOptionBadgesText = RideOptionBadgesText(texts.trafficPlan, texts.pollutionReductionPlan, texts.returnToOrigin),
    )
}

/** The bar under the expanded next ride that goes back to the ride in progress. */
@Composable
fun SeePreviousRideView(modifier: Modifier = Modifier, onShowPreviousRide: () -> Unit) {
    Surface(modifier = modifier.fillMaxWidth(), color = MaterialTheme.colors.primary, elevation = 4.dp) {
        // clickable comes before padding, so the 16dp padding is part of the touch area across the
        // full width.
        Text(
            text = getNextRideTexts().seePreviousRide,
            modifier = Modifier.fillMaxWidth().clickable(onClick = onShowPreviousRide).padding(16.dp),
            color = MaterialTheme.colors.onPrimary,
            textAlign = TextAlign.Center,
        )
    }
}
