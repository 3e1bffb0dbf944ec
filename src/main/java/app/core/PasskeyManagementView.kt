package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Compose view of passkey management (the decompiled PasskeyManagementView.java stays out of the
 * build): the screen under the state's texts, each callback an event to the interactor.
 */
class PasskeyManagementView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<PasskeyManagementState, PasskeyManagementAction>,
) : PasskeyManagementInteractor.PasskeyManagementView, ComposeViewConstructor {

    @Composable
    override fun View() {
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()
        val send: (PasskeyManagementAction) -> () -> Unit = remember(presenterHandler) { { action -> { presenterHandler.handleEvent(action) } } }
        TextContainer(uiState.textResource) {
            PasskeyManagementScreen(
                uiState = uiState,
                onBackClick = send(PasskeyManagementAction.BackClicked),
                onOpenDeleteDialogClick = send(PasskeyManagementAction.OpenDeleteDialogClicked),
                onDeletePasskeyClick = send(PasskeyManagementAction.DeletePasskeyClicked),
                onIgnoreDialogClick = send(PasskeyManagementAction.IgnoreDialogClicked),
                onLinkClick = send(PasskeyManagementAction.LinkClicked),
            )
        }
    }

    override val composeViewConstructor: ComposeViewConstructor get() = this
    override fun onAttach() = Unit
    override fun onDetach() = Unit
}
