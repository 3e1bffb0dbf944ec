/*
 * Dims the whole screen with black at 40% opacity while show is true; the surface has empty
 * content, and when show is false nothing is drawn.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun ShowFullScreenLoading(show: Boolean) {
    if (show)
        Column(verticalArrangement = Arrangement.Top) {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = Color.Black.copy(alpha = 0.4f),
                content = {
                }
            )
        }
}
