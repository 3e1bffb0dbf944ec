/*
 * Draws an offer's side button: a primary-colored pill that holds a chevron on one side and a
 * secondary-colored price chip. getPriceOfOffer picks the price string from the dynamic-commission
 * test flags. OfferSideButtonWidget passes that string to OfferPriceSideButtonWidget, or an empty
 * string when it is null. The chip shows the price in Arabic digits, followed by the currency text
 * from getOfferTexts.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cab.snapp.driver.models.dataAccessLayer.entities.abtest.DynamicCommissionABTests

/**
 * The chip fills the height its parent gives it, so its height comes from the fixed-height button
 * row around it.
 */
@Composable
fun OfferPriceSideButtonWidget(modifier: Modifier = Modifier, priceText: String) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(id = cab.snapp.driver.common.R.dimen.radius_xlarge)))
            .background(MaterialTheme.colors.secondary)
            .fillMaxHeight()
    )
    {
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    horizontal = dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_small),
                    vertical = 0.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the price digits go through convertToArabicNumber; the currency label next to
            // it is shown as given.
            Text(
                text = priceText.convertToArabicNumber(),
                color = Color.White,
                style = MaterialTheme.typography.h4
            )
            // A fixed-width spacer between the price and the currency label.
            Box(modifier = Modifier.width(dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_small)))
            Text(
                text = getOfferTexts().driverInfoCurrency,
                color = Color.White,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}

@Composable
fun OfferSideButtonWidget(
    modifier: Modifier = Modifier,
    horizontal: Alignment.Horizontal = Alignment.Start,
    offer: OfferEntity,
    tests: DynamicCommissionABTests?
) {
    // Recomputed on each recomposition from the offer and the flags; a null result becomes an
    // empty chip text below.
    val priceOfOffer = getPriceOfOffer(offer, tests)
    Row(
        modifier = modifier
            .wrapContentWidth()
            .height(dimensionResource(id = cab.snapp.driver.ride.R.dimen.multicast_side_button_height))
            .clip(RoundedCornerShape(dimensionResource(id = cab.snapp.driver.common.R.dimen.radius_xlarge)))
            .background(MaterialTheme.colors.primary),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The chevron sits before the price only for Start and after it only for End, so any other
        // alignment value shows no chevron.
        if (horizontal == Alignment.Start)
            Icon(
                painter = painterResource(cab.snapp.driver.ride.R.drawable.ic_chevron_right_24dp),
                contentDescription = null,
                tint = Color.White
            )
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(dimensionResource(id = cab.snapp.driver.common.R.dimen.radius_xlarge)))
                .background(MaterialTheme.colors.secondary)
        ) {
            OfferPriceSideButtonWidget(priceText = priceOfOffer ?: "")
        }
        if (horizontal == Alignment.End)
            Icon(
                painter = painterResource(cab.snapp.driver.ride.R.drawable.ic_chevron_left_24dp),
                contentDescription = null,
                tint = Color.White
            )
    }
}

/**
 * The flags are checked in order, so the net-price mode wins when both test flags are on.
 */
fun getPriceOfOffer(offer: OfferEntity, tests: DynamicCommissionABTests?): String? {
    return when {
        tests != null && tests.dynamicCommissionNetPriceEnabled -> {
            // In net-price mode a nonzero price is formatted. A zero price falls back to
            // secondPrice truncated to Int, or to null when secondPrice is absent. For example,
            // price 0 and secondPrice 12500.7 format 12500.
            offer.price.takeIf { it != 0 }?.let { NumberFormatter.formatDouble(it) }
                ?: offer.secondPrice?.let { NumberFormatter.formatDouble(it.toInt()) }
        }
        // In both-price mode a zero price gives an empty string with no fallback. With null tests
        // or no flag on, price is formatted even when it is zero.
        tests != null && tests.dynamicCommissionBothPriceEnabled -> offer.price.takeIf { it != 0 }
            ?.let { NumberFormatter.formatDouble(it) } ?: ""
        else -> NumberFormatter.formatDouble(offer.price)
    }
}
