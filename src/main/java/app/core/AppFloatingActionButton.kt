package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** The ride screens' round icon button; [disabled] greys it and ignores taps. */
@Composable
fun FloatingActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    icon: Painter,
    backgroundColor: Color,
    disabled: Boolean = false,
) {
    FloatingActionButton(
        onClick = { if (!disabled) onClick() },
        modifier = modifier.size(48.dp).alpha(if (disabled) 0.4f else 1f),
        backgroundColor = backgroundColor,
    ) {
        Image(painter = icon, contentDescription = null)
    }
}
