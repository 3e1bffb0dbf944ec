/*
 * Lays out one row for an in-ride offer. On the start side is a bold title picked from the offer's
 * service type. On the end side are a rounded price badge and an arrow that rotates with the
 * collapsed state. The caller owns the collapsed state and the toggle callback, and
 * OfferTitleAndPriceWidget only passes them through to CollapseArrowButton, which animates the
 * arrow. PriceDisplay formats the price and sizes it to fit one line.
 */
package app.core

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import cab.snapp.driver.common.R.dimen
import cab.snapp.driver.common.R.drawable
import cab.snapp.driver.models.dataAccessLayer.entities.ServiceTypeEnum
import cab.snapp.driver.ride.R.string

@Composable
fun OfferTitleAndPriceWidget(
    modifier: Modifier = Modifier,
    offer: OfferEntity,
    priceText: String,
    isCollapsed: Boolean,
    onChangeStatusCollapseClick: () -> Unit
) {
    // SpaceBetween pushes the title to the start edge and the price-and-arrow group to the end
    // edge, leaving any spare width between them.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text =
            when (offer.serviceType) {
                // Most service types fill the inRideOfferOfferTitle template with a service name.
                // BOX and DELIVERY show their own text directly. Any other type formats
                // inRideOfferOfferX with an empty argument.
                ServiceTypeEnum.CAR_DELIVERY -> String.format(
                    inRideOfferTexts.inRideOfferOfferTitle,
                    inRideOfferTexts.inRideOfferServiceTypeCarDelivery
                )

                ServiceTypeEnum.BIKE_DELIVERY -> String.format(
                    inRideOfferTexts.inRideOfferOfferTitle,
                    inRideOfferTexts.inRideOfferServiceTypeBikeDelivery
                )

                ServiceTypeEnum.PLUS -> String.format(inRideOfferTexts.inRideOfferOfferTitle,
                    inRideOfferTexts.inRideOfferServiceTypePlus
                )

                ServiceTypeEnum.BIKE_TAXI -> String.format(
                    inRideOfferTexts.inRideOfferOfferTitle,
                    inRideOfferTexts.inRideOfferServiceTypeBikeTaxi
                )

                ServiceTypeEnum.OLD_CITY -> String.format(
                    inRideOfferTexts.inRideOfferOfferTitle,
                    inRideOfferTexts.inRideOfferServiceTypeOldCity
                )

                ServiceTypeEnum.ECONOMY -> String.format(
                    inRideOfferTexts.inRideOfferOfferTitle,
                    inRideOfferTexts.inRideOfferServiceTypeEconomy
                )

                // BOX and DELIVERY bypass the title template, so their texts are shown unchanged.
                ServiceTypeEnum.BOX -> inRideOfferTexts.inRideOfferServiceTypeBox
                ServiceTypeEnum.DELIVERY -> inRideOfferTexts.inRideOfferServiceTypeDelivery
                else -> String.format(
                    inRideOfferTexts.inRideOfferOfferX,
                    ""
                )
            },
            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The price comes before the arrow, so the arrow sits at the end edge of the row.
            PriceDisplay(priceText)
            CollapseArrowButton(onChangeStatusCollapseClick, isCollapsed)
        }
    }
}

@Composable
fun CollapseArrowButton(onChangeStatusCollapseClick: () -> Unit, isCollapsed: Boolean) {
    // The source is remembered so it persists across recompositions. Passing it to clickable with
    // a null indication means no ripple is drawn on tap.
    val interactionSource = remember { MutableInteractionSource() }
    // A collapsed card turns the arrow 90 degrees and an expanded one shows it unrotated, for
    // example true gives 90f and false gives 0f.
    val endDegree = if (isCollapsed) {
        90f
    } else {
        0f
    }

    // The angle moves linearly to the target over 200 ms. If isCollapsed flips mid-animation, it
    // heads to the new target from the current angle.
    val cardValue by animateFloatAsState(
        targetValue = endDegree,
        animationSpec = tween(
            durationMillis = 200,
            easing = LinearEasing
        )
    )

    // Because clickable comes after padding, the touch area covers only the icon and not its
    // horizontal padding. The rotation is a drawing transform and does not move that area.
    Image(
        painter = painterResource(id = drawable.ic_arrow),
        contentDescription = stringResource(string.open_close_collapse),
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = dimen.padding_medium))
            .rotate(cardValue)
            .clickable(
                interactionSource,
                null,
                onClick = { onChangeStatusCollapseClick() }
            ),
        colorFilter = ColorFilter.tint(MaterialTheme.colors.onBackground)
    )
}

@Composable
fun PriceDisplay(
    priceText: String,
    modifier: Modifier = Modifier
) {
    // Clip comes before background so the primaryVariant fill follows the rounded corners. The
    // padding after it keeps the price inset inside the colored badge.
    Box(
        modifier =
        Modifier
            .clip(RoundedCornerShape(dimensionResource(dimen.radius_xlarge)))
            .background(MaterialTheme.colors.primaryVariant)
            .padding(
                horizontal = dimensionResource(dimen.padding_standard),
                vertical = dimensionResource(dimen.padding_small)
            )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // AutoResizeText picks a size between the min and max dimensions to keep the converted
            // price on one line. weight(1f, false) caps its width at the space left over without
            // forcing it to fill that space, so the currency label keeps its room.
            AutoResizeText(
                text = priceText.convertToArabicNumber(),
                fontSizeRange = FontSizeRange(
                    min = dimensionResource(dimen.headline_3_min_text_size).getTextSp(),
                    max = dimensionResource(dimen.headline_3_max_text_size).getTextSp(),
                ),
                modifier = Modifier.weight(1f, false),
                color = Color.White,
                maxLines = 1,
                style = MaterialTheme.typography.h3
            )
            // A fixed spacer of padding_small separates the number from the currency label.
            Box(
                modifier =
                Modifier
                    .width(dimensionResource(dimen.padding_small))
            )
            // The currency label is a gray caption, so it stays smaller than the white headline
            // price.
            Text(
                text = inRideOfferTexts.driverInfoCurrency,
                style = MaterialTheme.typography.caption.copy(color = Color.Gray)
            )
        }
    }
}
