package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cab.snapp.driver.financial.R

// The Kotlin form of IbanCancelEditingDialogKt.java (the Compose compiler's output, left out).

/**
 * A dialog to show the confirmation to cancel editing IBAN. The dialog is shown while the UI state
 * asks for it.
 */
@Composable
fun ShowCancelEditingIBanConfirmation(
    uiState: IbanUiState,
    cancelEdit: () -> Unit,
    showCancelEditingIBanConfirmation: (Boolean) -> Unit,
) {
    ModalDialog(
        isVisible = uiState.showCancelEditingIBanConfirmation,
        title = stringResource(R.string.iban_cancel_editing_dialog_title),
        description = stringResource(R.string.iban_cancel_editing_dialog_body),
        confirmButtonText = stringResource(R.string.iban_cancel_editing_dialog_action),
        onConfirm = cancelEdit,
        dismissButtonText = stringResource(R.string.iban_cancel_editing_dialog_dismiss),
        onDismissRequest = { showCancelEditingIBanConfirmation(false) },
    )
}
