/*
 * Draws one tappable answer of the post-ride question as a column that holds its image above its
 * label, centered horizontally.
 */
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** One answer of the post-ride question: its thumb icon over its text. */
@Composable
fun PostRideActionButton(drawable: Painter, text: String, onClick: () -> Unit) {
    // Clickable comes before padding, so the 8dp padding lies inside the touch area and a tap on
    // it still runs onClick.
    Column(
        modifier = Modifier.clickable(onClick = onClick).padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The label also serves as the image's content description, so screen readers read out the
        // same words shown below it.
        Image(painter = drawable, contentDescription = text)
        Text(text = text, style = MaterialTheme.typography.body1)
    }
}
