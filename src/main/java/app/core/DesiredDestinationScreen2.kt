/*
 * Renders the desired destination button, its disabled-destination dialog and an error snackbar in
 * Compose, driven by the presenter's UI state flow. Each user action goes to the presenter held by
 * presenterHandler, and nothing happens if no presenter is attached at that moment. The view acts
 * as its own compose view constructor and does no work on attach or detach.
 */
package app.core

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Composable view for the desired destination button.
 * This class implements [DesiredDestinationView] using Compose UI.
 */
class DesiredDestinationScreen2(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<DesiredDestinationButtonUiState, DesiredDestinationPresenter>,
) : DesiredDestinationView, ComposeViewConstructor {

    override val composeViewConstructor: ComposeViewConstructor
        get() = this

    override fun onAttach() {}
    override fun onDetach() {}

    @Composable
    override fun View() {
        // Collection follows the lifecycle, so updates stop while the owner is below the started
        // state, and recomposition reads the latest value.
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()

        // Callbacks are remembered per presenterHandler so their identity stays stable across
        // recompositions, while the presenter itself is looked up on each call.
        val onButtonClicked: () -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onDesiredDestinationButtonClicked() }
        }
        val onDisabledDialogDismissed: () -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onDisabledDialogDismissed() }
        }
        val onDisabledDialogContinueClicked: () -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onDisabledDialogContinueClicked() }
        }
        val onErrorDismissed: () -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onErrorDismissed() }
        }

        TextContainer(uiState.desiredDestinationButtonText) {
            DesiredDestinationButtonView(
                modifier = Modifier.wrapContentWidth(),
                buttonState = uiState.buttonState,
                onButtonClicked = onButtonClicked,
                showTooltip = uiState.shouldShowDesiredDestinationButtonTooltip,
                tooltipText = uiState.desiredDestinationButtonText.desiredButtonTooltipText,
            )

            DisabledDesiredDestinationDialog(
                showDisabledCurrentDesiredDestinationDialog = uiState.showDisabledCurrentDesiredDestinationDialog,
                onDisabledDialogDismissed = onDisabledDialogDismissed,
                onDisabledDialogContinueClicked = onDisabledDialogContinueClicked,
            )

            // The snackbar is composed only while the state holds an error message, and its
            // dismissal is reported to the presenter.
            uiState.errorMessage?.let { errorMessage ->
                SnackbarInApp(
                    errorMessage = errorMessage,
                    type = SnackbarInAppType.Error,
                    dismissByTapping = true,
                    onDismissed = onErrorDismissed,
                )
            }
        }
    }
}
