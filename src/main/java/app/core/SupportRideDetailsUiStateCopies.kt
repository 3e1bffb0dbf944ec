package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.support.units.supportRideDetails.textResource.SupportRideDetailsTextResource

// The ride details' interactor writes its state under other names than their view reads.

fun SupportRideDetailsUiState.copy(rideHistoryDetails: RideHistoryInfo) = copy(rideHistoryInfo = rideHistoryDetails)

fun SupportRideDetailsUiState.copy(showErrorToast: Boolean) = copy(showErrorMessage = showErrorToast)

fun SupportRideDetailsUiState.copy(textResource: SupportRideDetailsTextResource) = copy(supportRideDetailsTextResource = textResource)

/** The ride details' texts, as provided by their view's TextContainer. */
val supportRideDetailsTextResource: SupportRideDetailsTextResource
    @Composable @ReadOnlyComposable get() = LocalDehkhodaTexts.current as SupportRideDetailsTextResource
