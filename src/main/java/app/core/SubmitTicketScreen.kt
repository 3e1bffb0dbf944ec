/*
 * Shows the support ticket submission screen in Compose, driven entirely by a presenter handler.
 * The handler's UI state is collected with lifecycle awareness and fed to the ticket form, the
 * snackbars and a close-confirmation dialog. Each user action becomes a PresenterEvent sent back
 * through the same handler. The screen keeps no state of its own beyond the remembered callbacks.
 * The class acts as its own ComposeViewConstructor, and its attach and detach hooks do nothing.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.driver.support.R
import javax.inject.Provider

/**
 * presenterHandler is both the source of SupportSubmitTicketUiState and the destination for every
 * PresenterEvent this screen emits.
 */
class SubmitTicketScreen(
    override val navigatorContainer: NavigatorContainer,
    val presenterHandler: PresenterHandler<SupportSubmitTicketUiState, PresenterEvent>,
    private val windowPreferencesApplier: Provider<WindowPreferencesApplier>,
) : ScreenContract,
    ComposeViewConstructor {
    /**
     * Returns the instance itself, because this class implements ComposeViewConstructor directly.
     */
    override val composeViewConstructor: ComposeViewConstructor
        get() = this

    @Composable
    override fun View() {
        SetStatusBarColor(windowPreferencesApplier)
        // By default, collection pauses while the lifecycle is below STARTED; the last collected
        // value is kept until collection resumes.
        val state = presenterHandler.uiState.collectAsStateWithLifecycle()
        TextContainer(state.value.supportSubmitTicketTextResource) {
            Surface {
                Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
                    val keyboardController = LocalSoftwareKeyboardController.current
                    // Remembered without keys; presenterHandler is a val, so the captured handler
                    // stays the same for the life of this instance.
                    val onEvent = remember {
                        { event: PresenterEvent -> presenterHandler.emitEvent(event) }
                    }
                    // Keying on presenterHandler keeps each callback's identity stable across
                    // recompositions, so children receiving them see unchanged parameters.
                    val onSubmitClicked = remember(presenterHandler) {
                        { presenterHandler.emitEvent(PresenterEvent.SubmitTicket) }
                    }
                    val onCloseConfirmed = remember(presenterHandler) {
                        { presenterHandler.emitEvent(PresenterEvent.ConfirmCloseDialog) }
                    }
                    val onCloseDismissed = remember(presenterHandler) {
                        { presenterHandler.emitEvent(PresenterEvent.DismissCloseDialog) }
                    }
                    // Captures the State holder rather than its value, so the event carries the
                    // state current at click time, not the state at first composition.
                    val onBackClicked = remember(presenterHandler) {
                        { presenterHandler.emitEvent(PresenterEvent.BackPressed(state.value)) }
                    }
                    // Dismissing a snackbar asks the presenter for the deleted attachments.
                    val getDeletedAttachments = remember(presenterHandler) {
                        { presenterHandler.emitEvent(PresenterEvent.GetDeletedAttachments) }
                    }

                    SupportSubmitTicketScreen(
                        uiState = state.value,
                        onSubmitRequested = onSubmitClicked,
                        onBackButtonClicked = onBackClicked,
                        onEvent = onEvent,
                    )
                    // Snackbars are composed after the form inside the same Column and read the
                    // same state snapshot.
                    SubmitTicketSnackbars(
                        uiState = state.value,
                        onDismiss = getDeletedAttachments,
                    )

                    // The four dialog strings come from supportSubmitTicketTextResource, resolved
                    // within the TextContainer block.
                    val title = supportSubmitTicketTextResource.submitTicketCloseDialogTitle
                    val description = supportSubmitTicketTextResource.submitTicketCloseDialogDescription
                    val negativeBtn = supportSubmitTicketTextResource.submitTicketCloseDialogNegativeButton
                    val positiveBtn = supportSubmitTicketTextResource.submitTicketCloseDialogPositiveButton
                    // The presenter alone decides when the dialog shows, through
                    // showCloseConfirmDialog in the state.
                    val visibility = state.value.showCloseConfirmDialog

                    // The negative button and an outside touch share the dismissal callback, while
                    // the positive button confirms the close; each wrapper is remembered against
                    // its callback so it keeps its identity.
                    ModalDialog(
                        title = title,
                        description = description,
                        isNegativeButtonVisible = true,
                        negativeButtonText = negativeBtn,
                        onNegativeButtonClick = remember(onCloseDismissed) {
                            { onCloseDismissed() }
                        },
                        positiveButtonText = positiveBtn,
                        onPositiveButtonClick = remember(onCloseConfirmed) {
                            { onCloseConfirmed() }
                        },
                        onOutsideTouchAction = remember(onCloseDismissed) {
                            { onCloseDismissed() }
                        },
                        isVisible = visibility,
                        buttonOrientation = ButtonOrientation.Horizontal,
                        dismissOnClickOutside = false,
                        showContent = true,
                        content = {
                            SpacerHeight(dimensionResource(id = R.dimen.padding_standard))
                            // The keyboard is hidden whenever the dialog content is shown
                            keyboardController?.hide()
                        },
                    )
                }
            }
        }
    }

    /**
     * Both lifecycle hooks are empty; state collection already follows the lifecycle through
     * collectAsStateWithLifecycle.
     */
    override fun onAttach() {}

    override fun onDetach() {}
}
