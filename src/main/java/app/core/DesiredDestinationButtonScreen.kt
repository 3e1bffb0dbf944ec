/*
 * Draws the desired-destination button from the presenter's state flow and turns each tap into a
 * DesiredDestinationPresenter event; it changes no state itself. On each recomposition the button
 * state picks the enabled flag, colour and content, and separate flags show the tooltip, the red
 * error line, the timed toast report and the disabled dialog. A flag stays on until the state
 * changes. The view only reports ToastShown or the dialog's buttons back through presenterHandler.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * The dashboard's desired-destination button: set (Inactive), turn off (Active, after a
 * confirming dialog), busy (Loading) or unavailable (Disabled), with its tooltip and error.
 */
class DesiredDestinationScreen(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<DesiredDestinationButtonUiState, DesiredDestinationPresenter>,
) : DesiredDestinationButtonInteractor.DesiredDestinationButtonView {
    override val composeViewConstructor: ComposeViewConstructor = object : ComposeViewConstructor {
        @Composable
        override fun View() {
            // collectAsState redraws this view whenever the presenter emits a new
            // DesiredDestinationButtonUiState.
            val uiState by presenterHandler.uiState.collectAsState()
            val texts = uiState.buttonText
            Column {
                // The tooltip needs all three conditions: its flag, an Inactive button and a
                // non-empty text. An empty text hides it even when the flag is on.
                if (uiState.isTooltipVisible && uiState.buttonState == ButtonState.Inactive && texts.desiredButtonTooltipText.isNotEmpty()) {
                    Text(text = texts.desiredButtonTooltipText, style = MaterialTheme.typography.caption)
                }
                // Only Inactive and Active accept taps. Loading and any other state disable the
                // button, so no click event is sent while a request runs.
                Button(
                    onClick = { presenterHandler.handleEvent(DesiredDestinationPresenter.DesiredButtonClicked) },
                    enabled = uiState.buttonState == ButtonState.Inactive || uiState.buttonState == ButtonState.Active,
                    colors = if (uiState.buttonState == ButtonState.Active) {
                        // Green marks Active. Every other state keeps the default button colours.
                        ButtonDefaults.buttonColors(backgroundColor = AppTheme.extraColors.green)
                    } else {
                        ButtonDefaults.buttonColors()
                    },
                ) {
                    // Loading shows a 20 dp spinner in place of text. Active offers the cancel
                    // text, and every other state, including a disabled button, shows the set
                    // text.
                    when (uiState.buttonState) {
                        ButtonState.Loading -> CircularProgressIndicator(modifier = Modifier.size(20.dp), color = MaterialTheme.colors.onPrimary, strokeWidth = 2.dp)
                        ButtonState.Active -> Text(text = texts.desiredButtonCancelText)
                        else -> Text(text = texts.desiredButtonSetText)
                    }
                }
                // The error shows as a red caption under the button for as long as the flag stays
                // on.
                if (uiState.isErrorSnackBarVisible) {
                    Text(text = texts.error, color = AppTheme.extraColors.red, style = MaterialTheme.typography.caption)
                }
            }
            if (uiState.isToastVisible) {
                // Keyed on Unit, the timer runs once each time isToastVisible becomes true and is
                // cancelled if the flag turns off first. After TOAST_MILLIS it sends ToastShown.
                LaunchedEffect(Unit) {
                    delay(TOAST_MILLIS)
                    presenterHandler.handleEvent(DesiredDestinationPresenter.ToastShown)
                }
            }
            if (uiState.isDisabledDialogVisible) {
                // Tapping outside the dialog and its negative button both send
                // DisabledDialogDismissButtonClicked, so the interactor cannot tell them apart.
                AlertDialog(
                    onDismissRequest = { presenterHandler.handleEvent(DesiredDestinationPresenter.DisabledDialogDismissButtonClicked) },
                    title = { Text(text = texts.desiredDisabledDialogTitle) },
                    text = { Text(text = texts.desiredDisabledDialogDescription) },
                    confirmButton = {
                        TextButton(onClick = { presenterHandler.handleEvent(DesiredDestinationPresenter.DisabledDialogConfirmButtonClicked) }) {
                            Text(text = texts.desiredDisabledDialogPositiveButton)
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = { presenterHandler.handleEvent(DesiredDestinationPresenter.DisabledDialogDismissButtonClicked) }) {
                            Text(text = texts.desiredDisabledDialogNegativeButton)
                        }
                    },
                )
            }
        }
    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    private companion object {
        /**
         * 3000 ms is the three seconds before ToastShown is sent.
         */
        const val TOAST_MILLIS = 3000L
    }
}
