/*
 * Centers a full-width rating bar that starts from the given rating, uses the theme's extra
 * yellow, and passes every rating change to updateRatingReason.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun RatingBarView(rating: Float, updateRatingReason: (Float) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RatingBar(
            initialRating = rating,
            onRatingChange = {
                updateRatingReason(it)
            },
            color = AppTheme.extraColors.yellow
        )
    }
}
