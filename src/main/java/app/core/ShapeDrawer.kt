package app.core

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path

@Composable
fun OffsetCircle(
    modifier: Modifier,
    color: Color,
): Modifier {
    return modifier.drawWithCache {
        // Only the circle is drawn; the content itself is not
        onDrawWithContent {
            // Slightly under half the width. For example, a width of 202 gives 100, so the centre
            // is at (102, height - 100) and the radius is 80.
            val offsetPixel = size.width / 2.02f

            val offset = Offset(
                x = size.width - offsetPixel,
                y = size.height - offsetPixel,
            )

            drawCircle(
                color = color,
                radius = offsetPixel * 0.8f,
                center = offset,
            )
        }
    }
}

@Composable
fun Triangle(
    modifier: Modifier,
    color: Color,
) = Canvas(modifier = modifier) {
    // The path starts at the bottom and closes along the top edge, so the triangle points down.
    val path = Path()
    path.moveTo(size.width / 2, size.height) // Start point (bottom)
    path.lineTo(0f, 0f) // Top-left point
    path.lineTo(size.width, 0f) // Top-right point
    path.close() // Closing the path to complete the triangle

    drawPath(path, color)
}
