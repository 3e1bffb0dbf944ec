/*
 * Lays out the body of an upcoming-ride view as one vertically scrollable column, top to bottom: a
 * cancel button at the end edge, the ride's addresses, its badges, a divider and the passenger
 * row. The caller owns all state, so the ride, the address strings and the passenger name only
 * flow down into child composables. The two lambdas are forwarded untouched, cancelOnClick to the
 * top button and callOnClick to the passenger row.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import cab.snapp.driver.common.R
import cab.snapp.driver.ride.models.entities.ride.BaseRideEntity

/**
 * secondDestinationAddress may be null and is handed to NextRideAddresses unchanged, because this
 * function does no null check of its own.
 */
@Composable
fun NextRideBody(
    modifier: Modifier = Modifier,
    ride: BaseRideEntity,
    originAddress: String,
    firstDestinationAddress: String,
    secondDestinationAddress: String?,
    passengerName: String,
    cancelOnClick: () -> Unit,
    callOnClick: () -> Unit
) {
    // The caller's modifier comes first in the chain, so anything it sets is applied before
    // fillMaxSize and verticalScroll, and rememberScrollState keeps the scroll offset across
    // recompositions.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        // App-level floating button: modifier, click handler, icon painter, background color
        FloatingActionButton(
            Modifier
                .align(Alignment.End)
                .padding(horizontal = dimensionResource(R.dimen.margin_standard)),
            cancelOnClick,
            painterResource(id = R.drawable.ic_close_black_24dp),
            MaterialTheme.colors.primary,
            text = getNextRideTexts().inRideCancelReasonsDialogConfirm
        )
        // Addresses and badges get the standard margin on every side, while the top button and the
        // passenger row get it only horizontally.
        NextRideAddresses(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_standard)),
            ride = ride,
            originAddress = originAddress,
            firstDestinationAddress = firstDestinationAddress,
            secondDestinationAddress = secondDestinationAddress
        )
        // Adds one more standard margin between the addresses and the badges, on top of the
        // padding each of them already has.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_standard)))
        NextRideBadges(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_standard)),
            ride = ride
        )
        // The divider is inset by the smaller padding on all sides within the full width.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.padding_small))
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.weight(1.0f))
        NextRidePassengerInfo(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.margin_standard)),
            passengerName = passengerName,
            callOnClick = callOnClick
        )
    }
}
