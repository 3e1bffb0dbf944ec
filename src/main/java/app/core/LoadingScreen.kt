package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A screen that waits for its data: [shimmerLoadingContent] repeated [itemCount] times, or a
 * spinner in the middle when there is no such content.
 */
@Composable
fun LoadingScreen(
    shimmerLoadingContent: (@Composable () -> Unit)? = null,
    itemCount: Int = 1,
    modifier: Modifier = Modifier.fillMaxSize(),
) {
    if (shimmerLoadingContent == null) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = MaterialTheme.colors.primary)
        }
    } else {
        Column(modifier = modifier) {
            repeat(itemCount) { shimmerLoadingContent() }
        }
    }
}
