package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Five stars; tapping one sets the rating to it. [initialRating] only seeds the first value. */
@Composable
fun RatingBar(initialRating: Float, onRatingChange: (Float) -> Unit, color: Color) {
    var rating by remember { mutableFloatStateOf(initialRating) }
    Row {
        for (star in 1..5) {
            Text(
                text = if (star <= rating) "\u2605" else "\u2606",
                color = color,
                fontSize = 36.sp,
                modifier = Modifier.padding(4.dp).clickable {
                    rating = star.toFloat()
                    onRatingChange(rating)
                },
            )
        }
    }
}
