/*
 * Shows up to two price badges for a ride offer, each fading in and out on its own: a
 * yellow-bordered row with an info icon and the gross text, and a rounded box with the service
 * type name. Flags on the object that ExtraNetPriceStateProvider builds from priceState decide
 * which badges show, so both, one or neither may appear, and the caller's modifier is applied to
 * each. Car delivery flips the second box's colors.
 */
package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cab.snapp.driver.common.R
import cab.snapp.driver.models.dataAccessLayer.entities.ServiceTypeEnum

@Composable
fun ExtraNetPriceInfoComponent(
    modifier: Modifier = Modifier,
    priceState: OfferPriceState,
    serviceTypeName: String,
    serviceType: ServiceTypeEnum,
    grossText: String
) {
    // Keyed on priceState, so the provider is asked again only when a different price state
    // arrives, not on every recomposition.
    val stateFactory = remember(priceState) { ExtraNetPriceStateProvider.getExtraNetPriceStateFactory(priceState) }
    val isCarDelivery = remember(serviceType) { serviceType == ServiceTypeEnum.CAR_DELIVERY }

    AnimatedVisibility(visible = stateFactory.showGrossPrice) {
        // One yellow drives the border, the 33%-alpha fill and the text color, so changing the
        // theme color keeps all three consistent.
        val yellow = AppTheme.extraColors.yellow
        Row(
            modifier = modifier
                .border(
                    BorderStroke(dimensionResource(id = R.dimen.border_width), yellow),
                    RoundedCornerShape(dimensionResource(id = R.dimen.radius_small))
                )
                .background(yellow.copy(alpha = 0.33f))
                .padding(horizontal = dimensionResource(id = R.dimen.padding_2xsmall)),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon's content description gives screen readers a price-info label, since the
            // icon carries no text of its own.
            Image(
                painter = painterResource(cab.snapp.driver.ride.R.drawable.ic_gross_badge_info),
                contentDescription = stringResource(cab.snapp.driver.ride.R.string.info_price_toast),
                modifier = Modifier.size(dimensionResource(id = R.dimen.icon_size_xsmall))
            )
            Text(
                text = grossText,
                color = yellow,
                style = MaterialTheme.typography.overline
            )
        }
    }
    AnimatedVisibility(visible = stateFactory.showNetPrice) {
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.radius_small)))
                .background(if (isCarDelivery) Color.White else AppTheme.extraColors.whiteTransparent4)
                .padding(
                    horizontal = dimensionResource(id = R.dimen.padding_medium),
                    vertical = dimensionResource(id = R.dimen.padding_2xsmall)
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = serviceTypeName,
                style = MaterialTheme.typography.caption.copy(color = if (isCarDelivery) MaterialTheme.colors.primary else Color.White)
            )
        }
    }
}
