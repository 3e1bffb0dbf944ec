/*
 * Draws the root's full-screen layer from parameters alone; the only state it keeps is the
 * countdown's seconds left. A centred column shows only the pieces whose flag is on or whose text
 * is non-empty: spinner, error title and description, countdown, retry button. The version text,
 * the two child containers and the status bar are then stacked in the Box. Because a Box paints
 * its children in call order, the children cover the splash and the status bar stays above them.
 */
package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * The root's splash: the loading indicator, or the config error with its retry button and the
 * countdown that holds it back, the version line and the top status bar; the child units are drawn
 * over it in their two containers.
 */
@Composable
fun RootScreen(
    modifier: Modifier,
    topStatusBarText: String,
    errorTitle: String,
    errorDescription: String,
    versionText: String,
    recreationLoadingVisibility: Boolean,
    loggedOutContainer: @Composable (Modifier) -> Unit,
    childContainer: @Composable (Modifier) -> Unit,
    loadingVisibility: Boolean,
    topStatusBarVisibility: Boolean,
    retryButtonVisibility: Boolean,
    retryButtonIsEnabled: Boolean,
    timerVisibility: Boolean,
    time: Int,
    onRetryButtonClicked: () -> Unit,
    onTimerFinished: () -> Unit,
) {
    // Box paints children in call order, so each later child is drawn over the earlier ones.
    Box(modifier) {
        Column(Modifier.align(Alignment.Center).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // Either flag shows the spinner; when both are on, it is still drawn only once.
            if (loadingVisibility || recreationLoadingVisibility) {
                CircularProgressIndicator(color = Color.White)
            }
            // An empty string hides the line, so callers clear the error by passing "" rather than
            // through a flag.
            if (errorTitle.isNotEmpty()) {
                Text(errorTitle, color = Color.White, style = MaterialTheme.typography.h6, textAlign = TextAlign.Center)
            }
            if (errorDescription.isNotEmpty()) {
                Text(errorDescription, color = Color.White, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 8.dp))
            }
            if (timerVisibility) {
                // Counts down from time seconds, then tells the presenter once.
                var left by remember(time) { mutableIntStateOf(time) }
                // Keyed on time: a new time value cancels this loop and starts again from the new
                // count. When timerVisibility turns false, the effect leaves composition and is
                // cancelled before onTimerFinished runs.
                LaunchedEffect(time) {
                    // A time of 0 or less skips the loop, and onTimerFinished fires as soon as the
                    // effect starts.
                    while (left > 0) {
                        delay(1_000)
                        // Each decrement changes the state, which recomposes the text below once
                        // per second.
                        left--
                    }
                    // Reached only when the loop ends uncancelled, so it runs at most once per
                    // time value.
                    onTimerFinished()
                }
                // Minutes, then zero-padded seconds: 125 gives 125/60=2 and 125%60=5, so "2:05",
                // which then passes through convertToArabicNumber.
                Text("%d:%02d".format(left / 60, left % 60).convertToArabicNumber(), color = Color.White, modifier = Modifier.padding(top = 8.dp))
            }
            if (retryButtonVisibility) {
                // When disabled, the button stays on screen but ignores taps; the grey tint below
                // marks that state.
                IconButton(onClick = onRetryButtonClicked, enabled = retryButtonIsEnabled) {
                    Icon(Icons.Filled.Refresh, contentDescription = null, tint = if (retryButtonIsEnabled) Color.White else Color.Gray)
                }
            }
        }
        // Drawn before the containers, so a child unit that fills the screen covers it.
        Text(versionText, color = Color.White, modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp))
        // Each container is given the full size; childContainer comes next and so paints over
        // loggedOutContainer.
        loggedOutContainer(Modifier.fillMaxSize())
        childContainer(Modifier.fillMaxSize())
        // Drawn last, so the status bar stays visible above any attached child unit.
        if (topStatusBarVisibility) {
            Text(
                topStatusBarText,
                color = Color.White,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter).padding(8.dp),
            )
        }
    }
}
