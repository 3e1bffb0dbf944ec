package app.core

import androidx.compose.runtime.Composable
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo

/** A ride row of a subcategory's ride list, under the argument names that list gives it. */
@Composable
fun RideItem(
    ride: RideHistoryInfo?,
    statusImage: String,
    allowedRideCancellation: String,
    cancelTitle: String,
    currencyText: String,
    inFinalDestinationLabel: String,
    inIntermediateDestinationLabel: String,
    inDestinationLabel: String,
    destinationDirection: String,
) {
    if (ride != null) {
        RideItem(
            ride, statusImage, allowedRideCancellation, cancelTitle, currencyText,
            inFinalDestinationLabel, inIntermediateDestinationLabel, inDestinationLabel, destinationDirection,
        )
    }
}
