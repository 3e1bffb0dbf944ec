/*
 * Draws the in-ride offer card at the bottom of the screen from a UI state, and draws nothing
 * while the state has no offer. The card animates in and out with isOfferVisible. A local flag,
 * kept across recompositions, folds away everything between the title row and the buttons. While
 * pendingForAcceptRide is true, both buttons are disabled and the accept button shows a spinner
 * instead of its text. Fallbacks cover gaps: a computed price when priceText is empty, empty
 * addresses for a null origin or destination, and badges derived from the offer when rideOptions
 * is null.
 */
package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cab.snapp.driver.models.dataAccessLayer.entities.ride.FormattedAddress

/**
 * The offer that comes during a ride: its title and price (the details fold away), the gross
 * price, the distance to its origin, its addresses and badges, the accept button that takes a
 * long click ([onAccept]; a tap calls [onOfferClick]) and the close button ([onOfferClose]).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun InRideOfferScreen(
    uiState: InRideOfferUiState,
    onOfferClick: () -> Unit,
    isOfferVisible: Boolean,
    onOfferClose: () -> Unit,
    onAccept: () -> Unit,
) {
    // The early return also skips the remember below. So when an offer appears after a null one,
    // the collapsed flag starts again as false.
    val offer = uiState.offer ?: return
    // Starts expanded. Only the title widget's collapse click toggles it.
    var isCollapsed by remember { mutableStateOf(false) }
    val texts = getInRideOfferTexts()
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        AnimatedVisibility(visible = isOfferVisible) {
            Surface(modifier = Modifier.fillMaxWidth().padding(8.dp), shape = RoundedCornerShape(16.dp), elevation = 8.dp) {
                Column(modifier = Modifier.padding(12.dp)) {
                    // Falls back to secondPrice when price is zero, and to 0 when that is also
                    // null. For example, price 0 with secondPrice 120 gives 120, and price 90
                    // gives 90 whatever secondPrice is.
                    val price = if (offer.price != 0) offer.price else offer.secondPrice ?: 0
                    // The computed price is formatted only when uiState.priceText is empty;
                    // otherwise the given text is shown as is.
                    OfferTitleAndPriceWidget(
                        modifier = Modifier.fillMaxWidth(),
                        offer = offer,
                        priceText = uiState.priceText.ifEmpty { price.toDouble().formatDouble() },
                        isCollapsed = isCollapsed,
                        onChangeStatusCollapseClick = { isCollapsed = !isCollapsed },
                    )
                    if (!isCollapsed) {
                        // Shown only when both prices are set. With secondPrice 120 and price 90
                        // it appears. With price 0 it is hidden, since secondPrice is then already
                        // the main price.
                        if ((offer.secondPrice ?: 0) > 0 && offer.price != 0) {
                            OfferDetailGrossPriceOffer(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), offer = offer)
                        }
                        OfferDistanceToDestinationTarget(offer)
                        DetailAddressesComponent(
                            modifier = Modifier.padding(vertical = 8.dp),
                            origin = offer.origin ?: FormattedAddress(),
                            destination = offer.destination ?: FormattedAddress(),
                            secondDestination = offer.snappDriverRideOptions?.extraDestination,
                            addressComponentText = AddressComponentText(source = texts.origin, destination = texts.destination),
                        )
                        // Each derived badge flag is true if either the origin or the ride options
                        // say so. Waiting and round trip count only with a price above zero, so a
                        // null or 0 price leaves them off.
                        val options = offer.snappDriverRideOptions
                        RideOptionBadgeWidget.RideOptionBadgeGroupWidget(
                            rideWaitingText = options?.snappDriverRideWaiting?.text,
                            rideOptionsEntity = uiState.rideOptions ?: RideOptionsEntity(
                                isInTrafficZone = offer.origin?.isInTrafficControl == true || options?.isTrafficZone == true,
                                isInPollutionControlZone = offer.origin?.isInPollutionControl == true || options?.isPollutionZone == true,
                                hasWaiting = (options?.snappDriverRideWaiting?.price ?: 0) > 0,
                                isRoundTrip = (options?.roundTripPrice ?: 0) > 0,
                            ),
                            rideOptionBadgesText = RideOptionBadgesText(texts.trafficPlan, texts.pollutionReductionPlan, texts.returnToOrigin),
                        )
                    }
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp)
                            .height(56.dp)
                            .combinedClickable(
                                enabled = !uiState.pendingForAcceptRide,
                                onClick = onOfferClick,
                                onLongClick = onAccept,
                            ),
                        color = MaterialTheme.colors.primary,
                        shape = RoundedCornerShape(8.dp),
                    ) {
                        Box(contentAlignment = Alignment.Center) {
                            if (uiState.pendingForAcceptRide) {
                                CircularProgressIndicator(color = MaterialTheme.colors.onPrimary)
                            } else {
                                Text(text = texts.acceptRideButtonText, color = MaterialTheme.colors.onPrimary, textAlign = TextAlign.Center)
                            }
                        }
                    }
                    // Closing is blocked while the accept request is pending, the same as the
                    // accept button.
                    TextButton(modifier = Modifier.fillMaxWidth(), onClick = onOfferClose, enabled = !uiState.pendingForAcceptRide) {
                        Text(text = "\u2715")
                    }
                }
            }
        }
    }
}
