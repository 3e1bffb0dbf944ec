/*
 * Draws the given balance text in a rounded bubble whose colours the caller chooses. It places
 * nothing itself, so its position comes from the modifier passed in.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

/** The driver's balance in a bubble above the threshold bar. */
@Composable
fun BalanceTooltip(
    modifier: Modifier = Modifier,
    value: String,
    tooltipBackgroundColor: Color,
    tooltipForegroundColor: Color,
) {
    Text(
        text = value,
        modifier = modifier.background(tooltipBackgroundColor, RoundedCornerShape(8.dp)).padding(horizontal = 8.dp, vertical = 4.dp),
        color = tooltipForegroundColor,
        style = MaterialTheme.typography.body2.copy(textDirection = TextDirection.ContentOrLtr),
    )
}
