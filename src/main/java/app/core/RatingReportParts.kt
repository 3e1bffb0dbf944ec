package app.core

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cab.snapp.driver.rating.units.ratingreport.textResource.RatingReportTextResource

/** Two rating reasons side by side (the second may be missing). */
typealias PairItems = Pair<ItemHolder, ItemHolder?>

/** A rating reason as the compliments section lists it. */
typealias RatingComplimentsModel = ItemHolder

/** The rating report's texts, as its screen provides them (TextContainer). */
@Composable
fun getRatingReportTextResource(): RatingReportTextResource =
    LocalDehkhodaTexts.current as? RatingReportTextResource ?: RatingReportTextResource()

/** Fades the content in and out while it stands for something still loading. */
fun Modifier.shimmer(): Modifier = composed {
    val alpha by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0.4f, targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse), label = "shimmer",
    )
    alpha(alpha)
}

/** The report's first item: the header (HeaderItemContent) of the rating and its label. */
@Composable
fun LazyItemScope.RatingReportHeader(label: String, rating: Double, ratingMessage: String, onBackButtonClick: () -> Unit) =
    HeaderItemContent(label, rating, ratingMessage, onBackButtonClick)(this)

/** The back button and title, the average rating large with its sentence, the label and message. */
@Composable
fun RatingReportHeader(
    modifier: Modifier,
    label: String,
    rating: Float,
    tripRateText: String,
    ratingMessage: String,
    onBackButtonClick: () -> Unit,
) {
    val texts = getRatingReportTextResource()
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackButtonClick) {
                Icon(painter = painterResource(cab.snapp.driver.common.R.drawable.ic_arrow), contentDescription = null)
            }
            Text(text = texts.ratingDetailTitle, style = MaterialTheme.typography.h6)
        }
        Text(text = PersianCurrencyFormatter.INSTANCE.rateToString(rating.toDouble()).convertNumbersByLocale(), style = MaterialTheme.typography.h3)
        Text(text = tripRateText, style = MaterialTheme.typography.body2, textAlign = TextAlign.Center)
        Text(text = label, style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold), modifier = Modifier.padding(top = 8.dp))
        Text(text = ratingMessage, style = MaterialTheme.typography.body2, textAlign = TextAlign.Center)
    }
}

/** How many ratings gave five stars down to one, each as a bar of its share. */
@Composable
fun RatingDistributionSection(distribution: RatingDistributes) {
    val counts = listOf(5 to distribution.five, 4 to distribution.four, 3 to distribution.three, 2 to distribution.two, 1 to distribution.one)
    val total = counts.sumOf { it.second }.coerceAtLeast(1)
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = getRatingReportTextResource().ratingScoresBarChartDescription, style = MaterialTheme.typography.body2)
        counts.forEach { (stars, count) ->
            RatingReportRatingBar(
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                rate = stars.toString().convertNumbersByLocale(),
                people = count.toString().convertNumbersByLocale(),
                starSize = count.toFloat() / total,
            )
        }
    }
}

@Composable
fun RatingReportDivider() {
    Divider(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp))
}

/** The reasons' title, or the empty text when there are none (EmptyComplimentsContent). */
@Composable
fun LazyItemScope.RatingComplimentsSection(hasCompliments: Boolean, compliments: List<RatingComplimentsModel>) {
    Column {
        Text(
            text = getRatingReportTextResource().ratingReasonTitle,
            style = MaterialTheme.typography.subtitle1,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        )
        EmptyComplimentsContent(hasCompliments, compliments)(this@RatingComplimentsSection)
    }
}

/** A row of two reason chips of equal height. */
@Composable
fun PairItemRow(items: PairItems) {
    ContainerItem(
        contentOne = { RatingReasonChip(items.first, it) },
        contentTwo = { modifier -> items.second?.let { RatingReasonChip(it, modifier) } },
    )
}

/** The distribution section in the frame that [modifier] gives it (a rating report list item). */
@Composable
fun RatingReportDistributions(modifier: Modifier, ratingDistribution: RatingDistributes) {
    Column(modifier = modifier) { RatingDistributionSection(ratingDistribution) }
}
