/*
 * Gives every composable inside content a snackbar provider through a composition local, and draws
 * the snackbar host over that content in one full-size box. In-app and in-unit requests both go to
 * one controller and one host state, so they share the container's single snackbar host. The two
 * differ only in which coroutine scope launches the showing.
 */
package app.galdeto.compose_uikit.components.snackbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.core.CustomSnackbarVisuals
import app.core.SnackbarComponent
import app.core.SnackbarHostController
import app.core.SnackbarProvider
import app.core.localProviderSnackbarImp
import kotlinx.coroutines.CoroutineScope

/**
 * Hosts the snackbars of everything drawn in [content]: SnackbarInApp and SnackbarInUnit below it
 * find this container's provider and show their snackbars over the content.
 */
@Composable
fun VionaSnackbarContainer(
    coroutineScope: CoroutineScope,
    overrideStatusBarColor: Boolean = false,
    snackBarArrangement: Arrangement.Vertical = Arrangement.Top,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Remembered so that snackbars already queued on the host survive recomposition of the
    // container.
    val hostState = remember { SnackbarHostState() }
    val controller = remember { SnackbarHostController(hostState) }
    // The provider is rebuilt only when one of the three styling inputs changes. coroutineScope is
    // not a key, so showSnackbarInApp keeps the scope captured when the provider was last built.
    val provider = remember(overrideStatusBarColor, snackBarArrangement, modifier) {
        object : SnackbarProvider {
            override val defaultSnackBartModifier: Modifier = modifier
            override val overrideStatusBarColor: Boolean = overrideStatusBarColor
            override val snackBarArrangement: Arrangement.Vertical = snackBarArrangement

            /**
             * In-app snackbars launch in the container's scope, while in-unit ones launch in the
             * scope the caller passes, so their lifetime follows that unit's scope.
             */
            override fun showSnackbarInApp(snackbarVisuals: CustomSnackbarVisuals, animate: Boolean) =
                controller.showSnackbar(coroutineScope, snackbarVisuals, animate)

            override fun showSnackbarInUnit(
                snackbarVisuals: CustomSnackbarVisuals,
                animate: Boolean,
                coroutineScope: CoroutineScope,
            ) = controller.showSnackbar(coroutineScope, snackbarVisuals, animate)

            override fun dismissSnackBar() = controller.dismissSnackBar()
        }
    }
    CompositionLocalProvider(localProviderSnackbarImp provides provider) {
        Box(modifier = Modifier.fillMaxSize()) {
            content()
            // Placed after content so the snackbar is stacked above it in the box.
            SnackbarComponent(hostState)
        }
    }
}
