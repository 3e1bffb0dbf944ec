package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/**
 * What a VionaSnackbarContainer offers the snackbars drawn inside it.
 */
interface SnackbarProvider {
    val defaultSnackBartModifier: Modifier
    val overrideStatusBarColor: Boolean
    val snackBarArrangement: Arrangement.Vertical

    fun showSnackbarInApp(snackbarVisuals: CustomSnackbarVisuals, animate: Boolean)

    fun showSnackbarInUnit(snackbarVisuals: CustomSnackbarVisuals, animate: Boolean, coroutineScope: CoroutineScope)

    fun dismissSnackBar()
}

/** The provider of the nearest VionaSnackbarContainer; none outside one. */
val localProviderSnackbarImp = staticCompositionLocalOf(NoSnackbarProvider.INSTANCE)
