/*
 * Renders a ride history entry's route and option chips with Compose. RideDirectionData builds
 * FormattedAddress values for the origin, the destination and an optional second destination. It
 * passes them, with labels from getRideDetailsTexts, to DetailAddressesComponent, then composes
 * RideOptionsDetails beneath. RideOptionsDetails reads the ride's options and emits chips through
 * RideInfoChip: one row for a zone plan, another for round trip and waiting. No state is kept;
 * everything is recomputed from the ride on each composition.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.models.dataAccessLayer.entities.ride.FormattedAddress
import cab.snapp.driver.ridehistory.R

/**
 * Requires a non-null ride with origin and destination addresses, or the !! calls throw
 * NullPointerException; an extra destination, when present, must also carry a formatted address.
 */
@Composable
fun RideDirectionData(
    ride: RideHistoryInfo?
) {
    DetailAddressesComponent(
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.margin_medium),
                top = dimensionResource(id = R.dimen.margin_small),
                end = dimensionResource(id = R.dimen.margin_standard)
            )
            .fillMaxWidth(),
        source = FormattedAddress(formattedAddress = ride?.originFormattedAddress!!),
        destination = FormattedAddress(formattedAddress = ride.destinationFormattedAddress!!),
        secondDestination = ride.options?.extraDestination?.let {
            FormattedAddress(formattedAddress = it.formattedAddress!!)
        },
        addressComponentText = AddressComponentText(
            source = getRideDetailsTexts().rideOrigin,
            destination = getRideDetailsTexts().rideDestination
        )
    )
    // The option chips are emitted right after the address block, into the caller's layout.
    RideOptionsDetails(ride)
}

@Composable
fun RideOptionsDetails(
    ride: RideHistoryInfo?
) {
    Column(
        Modifier
            .padding(
                start = dimensionResource(id = R.dimen.margin_medium),
                end = dimensionResource(id = R.dimen.margin_medium),
            )
            .fillMaxWidth()
    ) {
        // With a null ride or null options, the column stays empty.
        ride?.options?.let { rideOptions ->
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // At most one zone chip appears, and pollution takes precedence: a ride with both
                // flags true shows only the pollution reduction chip.
                when {
                    rideOptions.isPollutionZone -> {
                        RideInfoChip(getRideDetailsTexts().pollutionReductionPlan, R.drawable.ic_co2_24dp)
                    }

                    rideOptions.isTrafficZone -> {
                        RideInfoChip(getRideDetailsTexts().trafficPlan, R.drawable.ic_radar_24dp)
                    }

                    else -> Unit
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Any nonzero price, including a negative one, shows the return-to-origin chip; 0
                // hides it.
                if (rideOptions.roundTripPrice != 0) {
                    RideInfoChip(getRideDetailsTexts().returnToOrigin, R.drawable.ic_round_trip)
                }
                // Shown only when a waiting entry is present and its price is not exactly 0.
                if (rideOptions.snappDriverRideWaiting != null && rideOptions.snappDriverRideWaiting?.price != 0) {
                    // The waiting text is converted by convertToArabicNumber before display; a
                    // null text gives an empty label.
                    RideInfoChip(
                        rideOptions.snappDriverRideWaiting?.text?.let { convertToArabicNumber(text = it) } ?: "",
                        R.drawable.ic_time_24dp
                    )
                }
            }
        }
    }
}

/**
 * Display-only chip whose onClick does nothing; the label uses caption typography and drawableID
 * is loaded as a drawable resource for the icon.
 */
@Composable
fun RideInfoChip(chipTitle: String, drawableID: Int) {
    AssistChip(
        modifier = Modifier.padding(end = dimensionResource(R.dimen.margin_small)),
        onClick = { },
        label = {
            Text(
                text = chipTitle,
                style = MaterialTheme.typography.caption,
                color = AppTheme.extraColors.gray08
            )
        },
        leadingIcon = {
            Icon(
                painterResource(drawableID),
                contentDescription = stringResource(id = R.string.assist_chip_icon),
                tint = MaterialTheme.colors.onBackground
            )
        },
        colors = AssistChipDefaults.assistChipColors(
            containerColor = AppTheme.extraColors.gray02
        )
    )
}
