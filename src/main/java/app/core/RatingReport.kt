/*
 * Draws one row of a rating breakdown: the rate text, a star icon, a horizontal bar that fills the
 * leftover width, and the people text. Both texts use caption style with the background's content
 * color, and the icon and bar share one active color resource. The caller sets the bar's fill
 * through starSize and styles the row through modifier.
 */
package app.core

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import cab.snapp.driver.common.R as CommonR
import cab.snapp.driver.rating.R

/**
 * Rating report item
 */
@Composable
fun RatingReportRatingBar(
    modifier: Modifier = Modifier,
    rate: String,
    people: String,
    starSize: Float
) {
    // The caller's modifier is applied to the row only, because each child builds its own.
    // Vertical centering lines the texts up with the smaller icon and the thin bar.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = rate,
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.caption,
            textAlign = TextAlign.Center
        )
        // A null contentDescription makes accessibility services treat the star as decorative and
        // skip it.
        Icon(
            painter = painterResource(id = R.drawable.ic_rate_number_star_16dp),
            contentDescription = null,
            modifier = Modifier
                .padding(start = dimensionResource(id = CommonR.dimen.padding_small))
                .size(dimensionResource(id = CommonR.dimen.icon_size_xsmall)),
            tint = colorResource(id = R.color.rating_report_rating_active_color)
        )
        // progress is read as a fraction of the bar, so a starSize of 0.4f fills 40 percent of it.
        // weight(1f) gives the bar whatever width the other three children leave, so longer texts
        // make a shorter bar.
        LinearProgressIndicator(
            progress = starSize,
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = CommonR.dimen.padding_medium),
                    end = dimensionResource(id = CommonR.dimen.padding_medium)
                )
                .fillMaxWidth()
                .weight(1f),
            color = colorResource(id = R.color.rating_report_rating_active_color),
            backgroundColor = AppTheme.extraColors.gray02
        )
        // The minimum width keeps short counts such as 3 or 120 in the same space, so stacked rows
        // keep their bars the same length.
        Text(
            text = people,
            modifier = Modifier.widthIn(
                min = dimensionResource(id = R.dimen.rating_report_ratingbar_width)
            ),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.caption,
            textAlign = TextAlign.Center
        )
    }
}
