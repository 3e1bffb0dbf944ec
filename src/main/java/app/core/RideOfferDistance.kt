/*
 * Composable badge showing an offer's estimate text and icon, placed at the top center of its
 * enclosing box. It draws nothing when the estimate is not visible.
 */
package app.core

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import cab.snapp.driver.common.R

@Composable
public fun BoxScope.OfferDistanceToDestinationTarget(modifier: Modifier = Modifier, offerEstimateEntity: OfferEstimateEntity) {
    // Returning early means no badge is composed at all, so no space is reserved for it.
    if (!offerEstimateEntity.isVisible()) return
    val estimateText = offerEstimateEntity.estimateText
    val estimateIcon = offerEstimateEntity.estimateIcon
    val backgroundColor = MaterialTheme.colors.secondary
    // The icon is tinted white and the text is white on the theme's secondary color.
    RideOptionBadgeWidget(
        icon = estimateIcon,
        text = estimateText,
        modifier = modifier.align(Alignment.TopCenter).fillMaxWidth(0.9f).padding(
            start = dimensionResource(R.dimen.margin_medium),
            top = dimensionResource(R.dimen.margin_standard)
        ),
        contentColor = Color.White,
        background = backgroundColor,
        contentPadding = PaddingValues(dimensionResource(R.dimen.margin_small_2)),
        colorFilter = ColorFilter.tint(Color.White),
        textAlign = TextAlign.Center,
        // The text fills the remaining width of the badge row
        textModifier = { Modifier.weight(1f) }
    )
}
