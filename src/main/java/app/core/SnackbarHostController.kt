/*
 * Wraps a SnackbarHostState. showSnackbar launches a coroutine that waits until the snackbar
 * leaves and runs the visuals' onAction if its action was pressed. dismissSnackBar closes the
 * snackbar on screen.
 */
package app.core

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows a container's snackbars one after another on its host state.
 */
class SnackbarHostController(val hostState: SnackbarHostState) {

    @Suppress("UNUSED_PARAMETER")
    fun showSnackbar(coroutineScope: CoroutineScope, visuals: CustomSnackbarVisuals, animate: Boolean) {
        coroutineScope.launch {
            val result = hostState.showSnackbar(visuals)
            if (result == androidx.compose.material3.SnackbarResult.ActionPerformed) visuals.onAction()
        }
    }

    fun dismissSnackBar() {
        // Only the snackbar on screen is dismissed; ones still waiting in the host stay queued.
        hostState.currentSnackbarData?.dismiss()
    }
}
