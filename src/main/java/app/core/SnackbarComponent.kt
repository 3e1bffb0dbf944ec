/*
 * Renders a full-size column holding a SnackbarHost. The host's vertical placement and modifier
 * come from the current snackbar's visuals when those are CustomSnackbarVisuals. Each snackbar is
 * coloured by its custom style and gets the custom corner radius and content description. An
 * action label becomes a text button that reports the action through the snackbar data.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * Draws the current snackbar of [hostState], placed and coloured as its visuals ask.
 */
@Composable
fun SnackbarComponent(hostState: SnackbarHostState) {
    // Read from the current snackbar, so the layout follows whichever one is showing; with none,
    // or with plain visuals, the column falls back to the top and a bare modifier.
    val visuals = hostState.currentSnackbarData?.visuals as? CustomSnackbarVisuals
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = visuals?.snackBarArrangement ?: Arrangement.Top,
    ) {
        SnackbarHost(hostState = hostState, modifier = visuals?.modifier ?: Modifier) { data ->
            val custom = data.visuals as? CustomSnackbarVisuals
            val colors = AppTheme.extraColors
            // A null or plain style falls to the gray container; every style uses white content.
            val (container, content) = when (custom?.snackbarStyle) {
                SnackbarInAppType.Error -> colors.red to Color.White
                SnackbarInAppType.Success -> colors.green to Color.White
                SnackbarInAppType.Info -> colors.blueDeepDark to Color.White
                else -> colors.gray08 to Color.White
            }
            // Without a custom radius the corners are square (0.dp).
            Snackbar(
                modifier = Modifier
                    .padding(16.dp)
                    .semantics { custom?.iconContentDescription?.let { contentDescription = it } },
                shape = RoundedCornerShape(custom?.cornerRadius ?: 0.dp),
                containerColor = container,
                contentColor = content,
                action = data.visuals.actionLabel?.let { label ->
                    { androidx.compose.material3.TextButton(onClick = { data.performAction() }) { Text(label, color = content) } }
                },
            ) {
                Text(data.visuals.message)
            }
        }
    }
}
