package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [RideOptionBadgeWidget.RideOptionBadgeGroupWidget] under the argument names the change-destination dialog gives it. */
@Composable
fun RideOptionBadgeGroupWidget(modifier: Modifier, rideOptions: RideOptionsEntity, text: String?, badgesText: RideOptionBadgesText) =
    RideOptionBadgeWidget.RideOptionBadgeGroupWidget(rideWaitingText = text, rideOptionsEntity = rideOptions, modifier = modifier, rideOptionBadgesText = badgesText)
