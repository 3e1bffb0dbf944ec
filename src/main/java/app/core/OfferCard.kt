/*
 * Renders one ride offer in Compose as a card holding addresses, ride-option badges and an accept
 * button, with a price widget laid over the card's top edge. OfferCard works out the price text,
 * the price mode and four ride-option flags once per offer, then hands them to OfferDetails and
 * OfferPriceWidget. AcceptRideButton runs a looping countdown button that is disabled once the
 * card is no longer visible, and shows a tooltip for two seconds each time the timer reports a
 * state change. OfferLongClickTooltip draws a rounded pill of text above a down arrow.
 */
package app.core

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.core.OfferPriceState.BothPriceMode
import app.core.OfferPriceState.DefaultPriceMode
import app.core.OfferPriceState.ExtraNetPriceState
import cab.snapp.driver.common.compose.components.address.AddressTypes
import cab.snapp.driver.models.dataAccessLayer.entities.abtest.DynamicCommissionABTests
import cab.snapp.driver.models.dataAccessLayer.entities.ride.FormattedAddress
import kotlinx.coroutines.delay
import java.util.Locale

@Composable
fun OfferCard(
    modifier: Modifier = Modifier,
    onAcceptRide: (rideId: String) -> Unit,
    offer: OfferEntity,
    dynamicCommissionABTests: DynamicCommissionABTests,
    visible: Boolean,
    onClickAddress: (AddressTypes) -> Unit
) {

    // Keyed only on offer, so the mode and text are computed once per offer, not on every
    // recomposition. The text is chosen in order: a non-zero gross price, then the second (net)
    // price, and otherwise "0".
    val priceState = remember(offer) {
        val grossPrice = offer.price
        val grossPriceDouble = grossPrice.toDouble()
        val netPriceDouble = offer.secondPrice?.toDouble()
        val priceMode: OfferPriceState = when {
            // When both A/B flags are on, the net-price mode wins because it is tested first.
            dynamicCommissionABTests.dynamicCommissionNetPriceEnabled -> ExtraNetPriceState
            dynamicCommissionABTests.dynamicCommissionBothPriceEnabled -> BothPriceMode
            else -> DefaultPriceMode
        }
        val pricePair = when {
            grossPrice != 0 -> {
                if (priceMode is DefaultPriceMode) {
                    val addonPriceConfig = offer.offerConfigs?.addonPriceConfig
                    // With add-on pricing on, the text shows the raised live price, then the gross
                    // price, joined by a dash. The percentage is used as a fraction. For example,
                    // a gross of 10000 with a percentage of 0.12 gives 11200, which rounds to
                    // 11000.
                    if (grossPriceDouble == 0.0) "0" else if (addonPriceConfig?.enabled == true) {
                        val grossPriceTxt = NumberFormatter.formatDouble(grossPriceDouble)
                        // Price raised by the add-on percentage, rounded to the nearest 500
                        val liveModePriceDouble = MathUtils.round(
                            number = grossPriceDouble + (addonPriceConfig.percentage * grossPriceDouble),
                            closest = 500.0
                        )
                        val liveModePriceTxt = NumberFormatter.formatDouble(liveModePriceDouble)
                        String.format("%s - %s", liveModePriceTxt, grossPriceTxt)
                    } else {
                        NumberFormatter.formatDouble(grossPriceDouble)
                    }
                } else {
                    // The non-default modes are flagged that a gross price exists, and the card
                    // shows the gross price alone with no add-on range.
                    when (priceMode) {
                        is ExtraNetPriceState -> priceMode.setNetPriceEnable(true)
                        is BothPriceMode -> priceMode.setPriceValue(true)
                        else -> Unit
                    }
                    NumberFormatter.formatDouble(grossPriceDouble)
                }
            }

            // Reached only when the gross price is 0 and a second price exists. The mode is
            // flagged for net-only display, and that price becomes the text.
            netPriceDouble != null -> {
                when (priceMode) {
                    is ExtraNetPriceState -> priceMode.setGrossPrice(true)
                    is BothPriceMode -> priceMode.setNetPriceBadge(true)
                    else -> Unit // DefaultPriceMode does nothing
                }
                NumberFormatter.formatDouble(netPriceDouble)
            }

            else -> "0"
        }
        // Pairs the chosen mode with its text. OfferPriceWidget reads them as state and price.
        PriceState(priceMode, pricePair)
    }

    val isInTrafficZone: Boolean = remember(offer) {
        // This flag and the next require a non-null origin and destination, because both are
        // dereferenced with the not-null operator.
        offer.origin!!.isInTrafficControl || offer.destination!!.isInTrafficControl
    }

    val isInPollutionControlZone: Boolean = remember(offer) {
        offer.origin!!.isInPollutionControl || offer.destination!!.isInPollutionControl
    }
    val isWaitingAvailable: Boolean = remember(offer) {
        // True only when the waiting price is above zero, with a missing price counted as 0, and
        // its text is present. For example, a price of 0 or a null text gives false.
        offer.snappDriverRideOptions?.snappDriverRideWaiting?.run { (price ?: 0) > 0 && text != null }
            ?: false
    }
    val isRoundTripAvailableState: Boolean = remember(offer) {
        // The round-trip price must be positive after conversion to Int. Missing ride options or a
        // missing price give false.
        offer.snappDriverRideOptions?.roundTripPrice?.toInt()?.let { it > 0 } ?: false
    }


    // Keyed on offer like the four flags it copies, so it is rebuilt together with them.
    val rideOptionsEntity = remember(offer) {
        RideOptionsEntity(
            isInTrafficZone = isInTrafficZone,
            isInPollutionControlZone = isInPollutionControlZone,
            hasWaiting = isWaitingAvailable,
            isRoundTrip = isRoundTripAvailableState
        )
    }

    // The Box stacks the card and the price widget. The card sits at the bottom, and its top
    // padding leaves room for the widget, which is aligned to the top centre and overlaps the
    // card.
    Box(
        modifier = modifier
    ) {
        Card(
            shape = RoundedCornerShape(dimensionResource(id = cab.snapp.driver.common.R.dimen.radius_medium)),
            elevation = dimensionResource(id = cab.snapp.driver.ride.R.dimen.small_elevation),
            backgroundColor = MaterialTheme.colors.background,
            modifier = Modifier
                .padding(top = dimensionResource(id = cab.snapp.driver.ride.R.dimen.offer_card_top_margin))
                .wrapContentHeight()
                .align(Alignment.BottomCenter)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_small))
                    .padding(top = dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_large))
            ) {
                OfferDetails(
                    modifier = Modifier,
                    offer = offer,
                    onAcceptRide = onAcceptRide,
                    rideOptions = rideOptionsEntity,
                    visible = visible,
                    onClickAddress = onClickAddress
                )
            }
        }

        OfferPriceWidget(
            priceText = priceState.price,
            priceState = priceState.state,
            serviceType = offer.serviceType,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    layout(placeable.width, placeable.height) {
                        placeable.place(0, 0)
                    }
                }
                .wrapContentHeight(unbounded = true)
        )
    }
}

/**
 * Lays out addresses, badges and the accept button from top to bottom. A null origin or
 * destination falls back to an empty FormattedAddress.
 */
@Composable
fun OfferDetails(
    modifier: Modifier = Modifier,
    offer: OfferEntity,
    onAcceptRide: (rideId: String) -> Unit,
    rideOptions: RideOptionsEntity,
    visible: Boolean,
    onClickAddress: (AddressTypes) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        DetailAddressesComponent(
            origin = offer.origin ?: FormattedAddress(),
            destination = offer.destination ?: FormattedAddress(),
            secondDestination = offer.snappDriverRideOptions?.extraDestination,
            isHighlighted = offer.isDesired,
            onAddressClick = onClickAddress,
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_xxsmall),
                vertical = dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_small_2),
            ),
            addressComponentText = AddressComponentText(
                source = OfferTextsProvider.getOfferTexts().origin,
                destination = OfferTextsProvider.getOfferTexts().destination,
            )
        )
        // The waiting text is passed separately from the badge flags. Its presence was already
        // required for the hasWaiting flag in rideOptions.
        RideOptionBadgeWidget.RideOptionBadgeGroupWidget(
            rideWaitingText = offer.snappDriverRideOptions?.snappDriverRideWaiting?.text,
            rideOptionsEntity = rideOptions,
            modifier = Modifier
                .wrapContentWidth()
                .padding(vertical = dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_small_2)),
            rideOptionBadgesText = RideOptionBadgesText(
                trafficPlan = OfferTextsProvider.getOfferTexts().trafficPlan,
                pollutionReductionPlan = OfferTextsProvider.getOfferTexts().pollutionReductionPlan,
                returnToOrigin = OfferTextsProvider.getOfferTexts().returnToOrigin
            )
        )
        // Placed last, so the accept button ends the column under the badges.
        AcceptRideButton(offer, onAcceptRide, visible)
    }
}

/**
 * Combines the countdown button with a tooltip that shares the showTooltip state. The button's
 * enabled state starts true and is only ever switched off here.
 */
@Composable
fun AcceptRideButton(offer: OfferEntity, onAcceptRide: (String) -> Unit, visible: Boolean) {
    // Not keyed, so the flag survives a change of offer while this composable stays in the
    // composition.
    val showTooltip = remember { mutableStateOf(false) }
    // Converts the time to live from seconds to milliseconds. For example, 15 becomes 15000.
    val timerVal = remember(offer.offerTimeToLive) {
        offer.offerTimeToLive * 1000
    }
    val active = remember { mutableStateOf(true) }

    // Runs each time visible changes. Hiding the card disables the button, and nothing in this
    // code enables it again.
    LaunchedEffect(key1 = visible) {
        if (!visible) {
            active.value = false
        }
    }

    // Restarts whenever the flag flips. After a true value, the flag clears itself 2000 ms later.
    // Setting the flag false sooner cancels the pending delay.
    LaunchedEffect(key1 = showTooltip.value) {
        if (showTooltip.value) {
            delay(2000)
            showTooltip.value = false
        }
    }
    // Time already elapsed since the offer was created
    val timerDelayVal = (System.currentTimeMillis() - offer.creationTime).toInt()
    Box {
        VionaButton(
            modifier = Modifier
                .padding(
                    bottom = dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_small)
                )
                .padding(
                    horizontal = dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_xsmall)
                )
                .height(dimensionResource(id = cab.snapp.driver.ride.R.dimen.offer_accept_button_max_height))
                .padding(bottom = dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_small))
                .fillMaxWidth(),
            isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()),
            isEnable = active.value,
            buttonColors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.primary,
                contentColor = Color.White
            ),
            timerValue = timerVal,
            timerVisibility = true,
            timerStateChangeAction = {
                showTooltip.value = true
            },
            onButtonClickListener = {
                if (active.value) {
                    // Runs only while active, so a click after the card was hidden never accepts
                    // the offer. It passes the offer's id.
                    onAcceptRide.invoke(offer.offerId)
                }
            },
            timerDelayValue = timerDelayVal,
            timerLoopModeEnabled = true,
            onLongClickListener = OfferCardLambdas.noOpLongClick,
            timerTextColor = Color.White,
            label = OfferTextsProvider.getOfferTexts().acceptRideButtonText
        )
        // Receives the same state object the timer callback sets, so the tooltip both reads and
        // can change its own visibility.
        Tooltip(
            shown = showTooltip,
            tooltipBody = OfferCardLambdas.longClickTooltip,
            modifier = Modifier.align(Alignment.Center),
        )
    }
}

/**
 * Builds a tooltip body: a primary-coloured pill with white text, stacked above an arrow icon and
 * centred horizontally.
 */
@Composable
fun OfferLongClickTooltip() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clipping comes before the background, so the fill takes the circle shape. The padding
        // after it insets the text inside the coloured area.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(MaterialTheme.colors.primary)
                .padding(horizontal = dimensionResource(id = cab.snapp.driver.ride.R.dimen.tooltip_side_padding))
                .height(dimensionResource(id = cab.snapp.driver.ride.R.dimen.tooltip_height))
        ) {
            androidx.compose.material.Text(
                text = OfferTextsProvider.getOfferTexts().offerLongClickTooltip,
                color = Color.White,
                modifier = Modifier.align(Alignment.Center),
            )
        }
        // No content description is given, so accessibility services treat the arrow as
        // decorative.
        Image(
            painter = painterResource(id = cab.snapp.driver.ride.R.drawable.ic_arrow_down),
            contentDescription = null
        )
    }
}
