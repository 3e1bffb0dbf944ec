/*
 * Wraps one ride from the list in an elevated, rounded Surface and a clickable Card that renders
 * RideItem. The ride is looked up by index in the list the caller passes, so the index must lie in
 * 0 until its size, which the lazy row's items(size) provides.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import cab.snapp.driver.common.R
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.support.R as SupportR

@Composable
internal fun LazyItemScope.RideHistoryItemSlot(
    rideHistory: List<RideHistoryInfo?>,
    onRideItemClicked: (rideItem: RideHistoryInfo) -> Unit,
    index: Int
) {
    // The element may be null; it is still drawn, but a click on it does nothing.
    val rideItem = rideHistory[index]
    Surface(
        modifier = Modifier
            .padding(
                start = dimensionResource(id = SupportR.dimen.margin_medium),
                top = dimensionResource(id = SupportR.dimen.margin_xsmall),
                bottom = dimensionResource(id = SupportR.dimen.margin_xsmall)
            ),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_medium)),
        shadowElevation =
        dimensionResource(id = R.dimen.card_elevation_xsmall),
    ) {
        Card(
            modifier = Modifier
                .clickable {
                    rideItem?.let {
                        onRideItemClicked(it)
                    }
                },
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_medium)),
            backgroundColor = AppTheme.components.card.backgroundColor
        ) {
            RideItem(rideItem = rideItem)
        }
    }
}
