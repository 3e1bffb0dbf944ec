/*
 * Composables that lay out the support screen for one past ride from a nullable RideHistoryInfo: a
 * scrolling column with the time-and-code section on top, then the addresses, then rows of option
 * chips. Click callbacks pass through the body unchanged to the top section. When info is null,
 * the address fields get null text and no chips are drawn. SupportRideChip is the shared chip
 * style for every option row.
 */
package app.core

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import cab.snapp.driver.common.compose.components.address.AddressTypes
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.models.dataAccessLayer.entities.ride.FormattedAddress
import cab.snapp.driver.support.R

@Composable
fun SupportRideDetailsBody(
    uiState: SupportRideDetailsUiState,
    info: RideHistoryInfo?,
    onSupportButtonClicks: () -> Unit,
    onRideCodeLongClick: (String) -> Unit,
){
    // The whole column scrolls as one, so a long address block or many chips never clip;
    // fillMaxSize plus verticalScroll lets the content grow past the screen height.
    Column(
        modifier = Modifier.fillMaxSize()
            .background(AppTheme.extraColors.background)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        // Call order sets the on-screen order: time and code first, then the direction data with
        // its chips below.
        SupportRideTimeAndCodeInformation(uiState, info, onSupportButtonClicks, onRideCodeLongClick)
        SupportRideDirectionData(info)
    }
}
@Composable
fun SupportRideDirectionData(info: RideHistoryInfo?) {
    // remember keeps one list across recompositions, since values() builds a new array on each
    // call.
    val bidirectionalAddresses = remember { AddressTypes.values().toList() }
    // Source and destination are always wrapped, even when info is null, so the component gets a
    // FormattedAddress whose text is null; the second destination is passed only when
    // extraDestination exists.
    DetailAddressesComponent(
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.margin_medium),
            top = dimensionResource(R.dimen.margin_small),
            end = dimensionResource(R.dimen.margin_standard),
            bottom = 0.dp
        ).fillMaxWidth(),
        source = FormattedAddress(formattedAddress = info?.originFormattedAddress),
        destination = FormattedAddress(formattedAddress = info?.destinationFormattedAddress),
        secondDestination = info?.options?.extraDestination?.let { FormattedAddress(formattedAddress = it.formattedAddress) },
        addresses = bidirectionalAddresses,
        addressComponentText = AddressComponentText(
            source = supportRideDetailsTextResource.rideOrigin,
            destination = supportRideDetailsTextResource.rideDestination,
            )
    )
    // Options are drawn inside this call, so they always follow the addresses directly.
    SupportRideOptions(info)
}
@Composable
fun SupportRideChip(text: String, @DrawableRes imageIcon:Int) {
    // The empty onClick and null border make the chip a display-only label rather than an action.
    AssistChip(onClick = {}, label = {
        Text(text = text, color = AppTheme.extraColors.gray08, style = MaterialTheme.typography.caption)},
        modifier = Modifier.padding(end = dimensionResource(R.dimen.margin_small)),
        leadingIcon = {
            Image(
                painter = painterResource(imageIcon),
                contentDescription = supportRideDetailsTextResource.assistChipIcon
                )
        },
        colors = AssistChipDefaults.assistChipColors(
            containerColor = AppTheme.extraColors.gray02
        ),
        border = null
    )

}
@Composable
fun SupportRideOptions(info: RideHistoryInfo?) {
    Column(
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.margin_medium),
            end = dimensionResource(R.dimen.margin_medium)
        ).fillMaxWidth(),
        verticalArrangement = Arrangement.Top
        ) {
        // The whole options section is skipped when info or its options are null, leaving an empty
        // padded column.
        info?.options?.let {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start
                )
            {
                // The when stops at the first true branch, so a ride flagged as both pollution and
                // traffic zone shows only the pollution chip.
                when {
                    it.isPollutionZone -> SupportRideChip(
                        supportRideDetailsTextResource.pollutionReductionPlan,
                        R.drawable.ic_co2_24dp
                    )

                    it.isTrafficZone -> SupportRideChip(
                        supportRideDetailsTextResource.trafficPlan,
                        R.drawable.ic_radar_24dp
                        )

                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start
                )
            {
                // Any nonzero roundTripPrice, negative values included, shows the return chip;
                // exactly 0 hides it.
                if (it.roundTripPrice != 0) {
                    SupportRideChip(supportRideDetailsTextResource.returnToOrigin, R.drawable.ic_round_trip)
                }
                // A null price still passes, since null != 0 is true; a missing text gives an
                // empty label through the ?: fallback.
                if (it.snappDriverRideWaiting != null && it.snappDriverRideWaiting?.price != 0) {
                    SupportRideChip(it.snappDriverRideWaiting?.text?.convertToArabicNumber() ?: "", R.drawable.ic_time_24dp)
                }
            }

        }
    }
}
