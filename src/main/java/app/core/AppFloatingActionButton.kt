/*
 * Draws a Material floating action button: round at 48dp when there is no text, or extended with
 * icon and text otherwise. Disabling it only lowers the opacity and guards onClick, so the button
 * still takes taps and shows feedback but does nothing.
 */
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** The ride screens' round icon button, or with [text] its icon and word; [disabled] greys it and ignores taps. */
@Composable
fun FloatingActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    icon: Painter,
    backgroundColor: Color,
    disabled: Boolean = false,
    text: String? = null,
) {
    // The 0.4 opacity is the only visual sign that the button is disabled.
    val look = modifier.alpha(if (disabled) 0.4f else 1f)
    val image = @Composable { Image(painter = icon, contentDescription = null) }
    if (text == null) {
        // Only the round button gets the fixed 48dp size; the extended one keeps the caller's
        // size.
        FloatingActionButton(onClick = { if (!disabled) onClick() }, modifier = look.size(48.dp), backgroundColor = backgroundColor, content = image)
    } else {
        ExtendedFloatingActionButton(text = { Text(text) }, onClick = { if (!disabled) onClick() }, modifier = look, icon = image, backgroundColor = backgroundColor)
    }
}
