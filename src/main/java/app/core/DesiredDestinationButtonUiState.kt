package app.core

import androidx.compose.runtime.Stable
import cab.snapp.driver.desireddestination.units.button.dehkhoda.DesiredDestinationButtonText

@Stable
data class DesiredDestinationButtonUiState(
    val showLoadingScreen: Boolean = false,
    val showDisabledCurrentDesiredDestinationDialog: Boolean = false,
    val buttonState: ButtonState = ButtonState.Default,
    val errorMessage: String? = null,
    val desiredDestinationButtonText: DesiredDestinationButtonText = DesiredDestinationButtonText(),
    val shouldShowDesiredDestinationButtonTooltip: Boolean = true
)
