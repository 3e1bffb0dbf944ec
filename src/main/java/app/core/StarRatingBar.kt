package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The post-ride stars: [initialRating] only seeds the first value; a tap sets the rating to it. */
@Composable
fun RatingBar(initialRating: Float, onRatingChange: (Float) -> Unit, color: Color) {
    var rating by remember { mutableFloatStateOf(initialRating) }
    RatingBar(
        value = rating,
        config = RatingBarConfig().activeColor(color).size(36.dp),
        onValueChange = { rating = it },
        onRatingChanged = onRatingChange,
    )
}
