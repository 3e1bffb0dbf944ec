/*
 * Draws the rating distribution section as one lazy-list item, passing the RatingDistributes given
 * at construction straight to RatingReportDistributions. The modifier fills the width and paints
 * the theme background with only the top two corners rounded by the standard radius. It then adds
 * medium horizontal and standard vertical padding.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import cab.snapp.driver.common.R

class DistributionItemContent(private val fillRatingDistribution: RatingDistributes) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // Padding follows background in the modifier chain, so the padded margin is painted
            // too and the content sits inside the rounded shape.
            RatingReportDistributions(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.colors.background, RoundedCornerShape(
                            topStart = dimensionResource(R.dimen.radius_standard),
                            topEnd = dimensionResource(R.dimen.radius_standard)
                        )
                    )
                    .padding(
                        horizontal = dimensionResource(R.dimen.padding_medium),
                        vertical = dimensionResource(R.dimen.padding_standard)
                    ), ratingDistribution = fillRatingDistribution
            )
        }
    }
}
