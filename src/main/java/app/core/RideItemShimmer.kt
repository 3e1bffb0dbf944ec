/*
 * Draws one fixed-size grey placeholder where a recent-ride card will go, sized from the support
 * module's card dimensions.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import cab.snapp.driver.support.R as SupportR

/** A grey tile in a ride card's place while the recent rides load. */
@Composable
fun RideItemShimmer() {
    // Padding comes before size, so the margins lie outside the tile and the grey fills exactly
    // the card's width and height.
    Box(
        modifier = Modifier
            .padding(start = dimensionResource(id = SupportR.dimen.margin_medium), top = dimensionResource(id = SupportR.dimen.margin_standard))
            .size(
                width = dimensionResource(id = SupportR.dimen.in_app_ticketing_recent_ride_width),
                height = dimensionResource(id = SupportR.dimen.in_app_ticketing_recent_ride_height)
            )
            .background(AppTheme.extraColors.gray02)
    )
}
