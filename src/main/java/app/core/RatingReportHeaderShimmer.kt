/*
 * Draws a loading placeholder for the rating report header: a horizontally centered column of
 * three rounded gray bars, each sized and spaced by its own dimension resources.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import cab.snapp.driver.rating.R
import cab.snapp.driver.common.R as CommonR

@Composable
fun RatingReportHeaderShimmer(modifier: Modifier) {
    // shimmer() is chained onto the caller's modifier at the Column, so one effect spans all three
    // bars while the caller's size and placement still apply.
    Column(
        modifier = modifier.shimmer(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding precedes size and background, so the top gap sits above a box of exactly the
        // resource width and height and stays unpainted; reversing the order would shrink the box
        // or paint the gap.
        Box(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.rating_report_header_view_shimmer_xx_padding))
                .size(
                    width = dimensionResource(id = R.dimen.rating_report_header_view_shimmer_xx_width),
                    height = dimensionResource(id = R.dimen.rating_report_header_view_shimmer_xx_height)
                )
                .background(
                    color = AppTheme.extraColors.gray02,
                    shape = RoundedCornerShape(dimensionResource(id = CommonR.dimen.radius_small))
                )
        )

        // Same structure as the first bar with the x dimension set; only the resource ids differ
        // between bars.
        Box(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.rating_report_header_view_shimmer_x_padding))
                .size(
                    width = dimensionResource(id = R.dimen.rating_report_header_view_shimmer_x_width),
                    height = dimensionResource(id = R.dimen.rating_report_header_view_shimmer_x_height)
                )
                .background(
                    color = AppTheme.extraColors.gray02,
                    shape = RoundedCornerShape(dimensionResource(id = CommonR.dimen.radius_small))
                )
        )

        // All three bars share gray02 and the common small radius, so a theme or radius change
        // restyles them together.
        Box(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.rating_report_header_view_shimmer_padding))
                .size(
                    width = dimensionResource(id = R.dimen.rating_report_header_view_shimmer_width),
                    height = dimensionResource(id = R.dimen.rating_report_header_view_shimmer_height)
                )
                .background(
                    color = AppTheme.extraColors.gray02,
                    shape = RoundedCornerShape(dimensionResource(id = CommonR.dimen.radius_small))
                )
        )
    }
}
