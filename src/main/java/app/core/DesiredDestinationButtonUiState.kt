/*
 * Immutable screen state for the desired-destination button; by default only the tooltip shows,
 * with no loading, dialog, toast, snackbar or error.
 */
package app.core

import androidx.compose.runtime.Stable
import cab.snapp.driver.desireddestination.units.button.dehkhoda.DesiredDestinationButtonText

/**
 * Tells Compose that equal instances can let it skip recomposition.
 */
@Stable
data class DesiredDestinationButtonUiState(
    val showLoadingScreen: Boolean = false,
    val isDisabledDialogVisible: Boolean = false,
    val buttonState: ButtonState = ButtonState.Default,
    val errorMessage: String? = null,
    val buttonText: DesiredDestinationButtonText = DesiredDestinationButtonText(),
    val isTooltipVisible: Boolean = true,
    val isToastVisible: Boolean = false,
    val isErrorSnackBarVisible: Boolean = false,
)
