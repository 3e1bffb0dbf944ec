/*
 * Fits the shared ride row to the ride history list: its labels come from the list UI state's
 * texts, and two labels come from string resources.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.ridehistory.R

/** One row of the ride history list, labelled with the list's texts. */
@Composable
fun RideItem(item: RideHistoryInfo, uiState: RideHistoryUiState) = with(uiState.texts) {
    // Calls the RideItem overload that takes these named parameters, not this function. The with
    // block reads the label fields straight off uiState.texts.
    RideItem(
        rideItem = item,
        statusImage = stringResource(R.string.status_image),
        allowedRideCancellation = allowedRideCancellation,
        rideHistoryItemCancelled = rideHistoryItemCancelled,
        driverInfoCurrency = driverInfoCurrency,
        rideHistoryItemFirstDestinationInExtraLabel = rideHistoryItemFirstDestinationInExtraLabel,
        rideHistoryItemFirstDestinationLabel = rideHistoryItemFirstDestinationLabel,
        rideHistoryItemSecondDestinationLabel = rideHistoryItemSecondDestinationLabel,
        arrowBack = stringResource(R.string.navigation_back),
    )
}
