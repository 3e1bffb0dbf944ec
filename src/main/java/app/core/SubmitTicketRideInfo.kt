/*
 * Composable that shows a ride's time and date side by side at the end edge of a full-width box.
 * Both strings pass through convertToArabicNumber and are drawn in gray07, with a short divider
 * between them.
 */
package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import cab.snapp.driver.support.R

@Composable
internal fun SubmitTicketRideInfo(time: String, date: String) {
    // The box fills the width so that the row's CenterEnd alignment can push it to the end edge,
    // which is the right side in left-to-right layouts and the left side in right-to-left ones.
    Box(
        modifier =
        Modifier
            .fillMaxWidth()
    ) {
        Row(modifier = Modifier
            .padding(bottom = dimensionResource(id = R.dimen.padding_standard))
            .align(Alignment.CenterEnd)) {
            // Time uses the h3 style, while the date below uses body1.
            Text(
                text = time.convertToArabicNumber(),
                style = MaterialTheme.typography.h3,
                color = AppTheme.extraColors.gray07,
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.margin_standard)),
            )
            // The divider is only margin_small wide, giving a short separating line rather than a
            // full rule.
            Divider(
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.margin_small)),
            )
            // Only start padding is applied, so the date sits flush against the row's end edge.
            Text(
                text = date.convertToArabicNumber(),
                style = MaterialTheme.typography.body1,
                color = AppTheme.extraColors.gray07,
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.margin_standard))
            )
        }
    }
}
