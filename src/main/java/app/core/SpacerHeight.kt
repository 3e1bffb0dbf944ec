/*
 * A Spacer with only a height modifier, so it has zero width and draws nothing.
 */
package app.core

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Empty vertical space of [height]. */
@Composable
fun SpacerHeight(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}
