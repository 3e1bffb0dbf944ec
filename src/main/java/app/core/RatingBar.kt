package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class RatingBarStyle { Normal, HighLighted }

/** How far a rating moves per step: whole stars or halves. */
enum class StepSize(val step: Float) { ONE(1f), HALF(0.5f) }

/** The look and behaviour of a [RatingBar], set by chained calls. */
class RatingBarConfig {
    var style = RatingBarStyle.Normal; private set
    var hideInactiveStars = false; private set
    var activeColor = Color(0xFFFFC107); private set
    var inactiveColor = Color(0xFFE0E0E0); private set
    var inactiveBorderColor = Color.Black; private set
    var stepSize = StepSize.ONE; private set
    var numStars = 5; private set
    var isIndicator = false; private set
    var size: Dp = 26.dp; private set

    fun style(value: RatingBarStyle) = apply { style = value }
    fun hideInactiveStars(value: Boolean) = apply { hideInactiveStars = value }
    fun activeColor(value: Color) = apply { activeColor = value }
    fun inactiveColor(value: Color) = apply { inactiveColor = value }
    fun inactiveBorderColor(value: Color) = apply { inactiveBorderColor = value }
    fun stepSize(value: StepSize) = apply { stepSize = value }
    fun numStars(value: Int) = apply { numStars = value }
    fun isIndicator(value: Boolean) = apply { isIndicator = value }
    fun size(value: Dp) = apply { size = value }
}

/**
 * A row of [RatingBarConfig.numStars] stars, [value] of them lit (rounded to the step size); a
 * star tapped sets the rating unless the bar is only an indicator.
 */
@Composable
fun RatingBar(
    value: Float,
    modifier: Modifier = Modifier,
    config: RatingBarConfig = RatingBarConfig(),
    onValueChange: (Float) -> Unit,
    onRatingChanged: (Float) -> Unit,
) {
    val step = config.stepSize.step
    val shown = Math.round(value / step) * step
    Row(modifier = modifier) {
        for (star in 1..config.numStars) {
            val active = star <= shown + step / 2
            if (!active && config.hideInactiveStars) continue
            Text(
                text = "\u2605",
                color = if (active) config.activeColor else config.inactiveColor,
                fontSize = config.size.textSp,
                modifier = if (config.isIndicator) Modifier else Modifier.clickable {
                    onValueChange(star.toFloat())
                    onRatingChanged(star.toFloat())
                },
            )
        }
    }
}
