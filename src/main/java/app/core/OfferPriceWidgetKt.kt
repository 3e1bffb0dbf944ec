/*
 * Compose UI for the offer price card. getServiceTypeText maps a service type to its label from
 * OfferTextsProvider and returns null for anything unmapped. OfferPriceWidget draws a rounded,
 * shadowed card holding one row: an optional extra-net info block, the price in Arabic digits, a
 * fixed gap and the currency label. The info block appears only for the extra-net and default
 * price states and only with a non-null service type. It then takes its label from
 * getServiceTypeText, or an empty string when no label exists.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import cab.snapp.driver.common.R
import cab.snapp.driver.models.dataAccessLayer.entities.ServiceTypeEnum

/**
 * Texts are read from OfferTextsProvider on each call, and only eight enum values map to a label.
 */
@Composable
fun getServiceTypeText(
    serviceType: ServiceTypeEnum?,
): String? {
    // A null serviceType does not match any branch, so it falls through to else and yields null,
    // like any unlisted enum value.
    return when (serviceType) {
        ServiceTypeEnum.ECONOMY -> OfferTextsProvider.getOfferTexts().offerServiceTypeEconomy

        ServiceTypeEnum.BOX -> OfferTextsProvider.getOfferTexts().offerServiceTypeBox

        ServiceTypeEnum.PLUS -> OfferTextsProvider.getOfferTexts().offerServiceTypePlus

        ServiceTypeEnum.BIKE_TAXI -> OfferTextsProvider.getOfferTexts().offerServiceTypeBikeTaxi

        ServiceTypeEnum.BIKE_DELIVERY -> OfferTextsProvider.getOfferTexts().offerServiceTypeBikeDelivery

        ServiceTypeEnum.CAR_DELIVERY -> OfferTextsProvider.getOfferTexts().offerServiceTypeCarDelivery

        ServiceTypeEnum.DELIVERY -> OfferTextsProvider.getOfferTexts().offerServiceTypeDelivery

        ServiceTypeEnum.OLD_CITY -> OfferTextsProvider.getOfferTexts().offerServiceTypeOldCity

        else -> null
    }
}

/**
 * The caller's modifier is applied to the outer Box before the clip, shadow, background and
 * padding added here.
 */
@Composable
fun OfferPriceWidget(
    modifier: Modifier = Modifier,
    priceText: String,
    priceState: OfferPriceState,
    serviceType: ServiceTypeEnum?,
) {
    // Background is set before padding, so the padding lies inside the coloured, rounded area
    // rather than around it.
    Box(
        modifier = modifier
            .roundedClip(R.dimen.radius_xlarge)
            .shadow(elevation = dimensionResource(cab.snapp.driver.ride.R.dimen.offer_price_elevation))
            .background(MaterialTheme.colors.primaryVariant)
            .padding(
                horizontal = dimensionResource(R.dimen.margin_standard),
                vertical = dimensionResource(R.dimen.margin_medium),
            ),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // For example, ExtraNetPriceState with BIKE_TAXI shows the info block. Any other
            // state, or a null serviceType, skips it and gives the price more room.
            if ((
                    priceState is OfferPriceState.ExtraNetPriceState ||
                        priceState is OfferPriceState.DefaultPriceMode
                    ) &&
                serviceType != null
            ) {
                // If the type has no label, e.g. an enum value outside the eight mapped ones, the
                // block still shows but with an empty name.
                ExtraNetPriceInfoComponent(
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.padding_medium)),
                    priceState = priceState,
                    serviceTypeName = getServiceTypeText(serviceType) ?: "",
                    serviceType = serviceType,
                    grossText = OfferTextsProvider.getOfferTexts().grossText,
                )
            }

            // weight(1f) gives the price all width left over by the info block, gap and currency.
            // AutoResizeText keeps it on one line, sizing the font between the min and max
            // headline dimensions.
            AutoResizeText(
                text = priceText.convertToArabicNumber(),
                fontSizeRange = FontSizeRange(
                    min = dimensionResource(R.dimen.headline_1_min_text_size).getTextSp(),
                    max = dimensionResource(R.dimen.headline_1_max_text_size).getTextSp(),
                ),
                modifier = Modifier.weight(1f),
                maxLines = 1,
                style = MaterialTheme.typography.h1,
                color = Color.White,
            )

            // Empty fixed-width Box used as a horizontal gap between price and currency.
            Box(modifier = Modifier.width(width = dimensionResource(R.dimen.margin_small_2)))

            Text(
                text = OfferTextsProvider.getOfferTexts().driverInfoCurrency,
                style = MaterialTheme.typography.body1,
                color = Color.White,
            )
        }
    }
}
