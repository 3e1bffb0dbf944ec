/*
 * Draws the trailing tile of the ride row: a dashed, rounded gray frame the size of a ride card
 * with a centered label, and the frame's inner area calls onClick when tapped. The caller supplies
 * the corner radius in pixels as lineOffset.
 */
package app.core

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import cab.snapp.driver.support.R as SupportR

@Composable
internal fun LazyItemScope.ShowAllRidesItem(
    lineOffset: Float,
    onClick: () -> Unit
) {
    // Stroke values are raw pixels, not dp: a 3 px line drawn as 20 px dashes with 20 px gaps,
    // starting 6 px into the pattern, so it looks thinner on denser screens.
    val stroke = Stroke(
        width = 3f,
        pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(20f, 20f),
            phase = 6f
        )
    )
    // Outer margins come first and then the fixed ride-card size, so the tile's box matches the
    // ride cards; the inner padding_xsmall then shrinks the area that both the frame and the click
    // target cover.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .padding(
                start = dimensionResource(
                    id = SupportR.dimen
                        .margin_medium
                ),
                top = dimensionResource(
                    id = SupportR.dimen
                        .margin_standard
                ),
                end = dimensionResource(id = SupportR.dimen.margin_medium)
            )
            .size(
                width = dimensionResource(id = SupportR.dimen.in_app_ticketing_recent_ride_width),
                height = dimensionResource(id = SupportR.dimen.in_app_ticketing_recent_ride_height)
            )
            .padding(
                dimensionResource(id = SupportR.dimen.padding_xsmall)
            )
            .clickable { onClick() }

    ) {
        // The height after fillMaxSize is bounded by the exact constraints that fillMaxSize
        // already set, so the canvas spans the whole inner area and the frame outlines it.
        Canvas(modifier = Modifier
            .fillMaxSize()
            .height(dimensionResource(id = SupportR.dimen.line_height)), onDraw = {
            // Dashed rounded frame around the item
            drawRoundRect(
                color = Color.Gray,
                style = stroke,
                cornerRadius = CornerRadius(lineOffset)
            )
        })
        // The label is drawn over the frame at the center of the Box and limited to one line.
        Text(
            text = SupportStringResources.supportTextResource.inAppTicketingListOfAllRides,
            style = MaterialTheme.typography.h4,
            color = AppTheme.extraColors.primary,
            maxLines = 1,
            textAlign = TextAlign.Center
        )
    }
}
