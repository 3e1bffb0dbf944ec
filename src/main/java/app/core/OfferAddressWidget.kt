/*
 * The icon and two texts are emitted with no container of their own, so the caller's layout places
 * them through the three modifiers it passes. The title always uses the caption style and the
 * given color. Only the address text below it changes with the theme.
 */
package app.core

import androidx.compose.foundation.Image
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * One address row of a ride, as three pieces its parent places (each with its own modifier): the
 * place's icon, its title (origin, destination, ...) and the address text, drawn by [theme].
 */
@Composable
fun OfferAddressWidget(
    painter: Painter,
    title: String,
    subtitle: String,
    iconModifier: Modifier,
    titleModifier: Modifier,
    subtitleModifier: Modifier,
    color: Color,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    theme: AddressTheme = AddressTheme.Default,
    backgroundModifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) {
    // The icon has no content description, so accessibility services skip it and read only the two
    // texts.
    Image(painter = painter, contentDescription = null, modifier = iconModifier)
    Text(text = title, modifier = titleModifier, style = MaterialTheme.typography.caption, color = color)
    // backgroundModifier is chained after subtitleModifier, so the caller's placement applies
    // first and any background wraps the address text alone.
    Text(
        text = subtitle,
        modifier = subtitleModifier.then(backgroundModifier),
        style = MaterialTheme.typography.body2,
        fontWeight = if (theme == AddressTheme.Highlighted) FontWeight.Bold else null,
        color = when (theme) {
            // Highlighted draws the address bold and in the theme's primary color; the other two
            // themes leave the font weight as the style gives it.
            AddressTheme.Highlighted -> MaterialTheme.colors.primary
            // Muted keeps the caller's color at half its alpha, so an opaque color becomes 50%
            // transparent. Default ignores the color argument and uses onBackground.
            AddressTheme.Muted -> color.copy(alpha = 0.5f)
            AddressTheme.Default -> MaterialTheme.colors.onBackground
        },
        maxLines = maxLines,
        overflow = overflow,
        textAlign = textAlign,
    )
}
