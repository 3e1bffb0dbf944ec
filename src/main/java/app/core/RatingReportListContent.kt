/*
 * Adds the rating report to a lazy list; invoke appends four fixed items (header, distribution,
 * divider, compliments) in that order, then one row per pair item.
 */
package app.core

import androidx.compose.foundation.lazy.LazyListScope

class RatingReportListContent(
    private val pairItemList: List<PairItems>,
    private val label: String,
    private val rating: Double,
    private val ratingMessage: String,
    private val onBackButtonClick: () -> Unit,
    private val fillRatingDistribution: RatingDistributes,
    private val hasCompliments: Boolean,
    private val fillRatingCompliments: List<RatingComplimentsModel>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            RatingReportHeader(label, rating, ratingMessage, onBackButtonClick)
        }
        scope.item {
            RatingDistributionSection(fillRatingDistribution)
        }
        scope.item {
            RatingReportDivider()
        }
        scope.item {
            RatingComplimentsSection(hasCompliments, fillRatingCompliments)
        }
        // Rows are looked up by index, so an empty pairItemList adds no rows and leaves the fixed
        // items in place.
        scope.items(pairItemList.size) { index ->
            PairItemRow(pairItemList[index])
        }
    }
}
