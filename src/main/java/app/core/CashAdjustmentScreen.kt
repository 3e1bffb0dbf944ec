/*
 * Draws the cash adjustment screen from the presenter handler's CashAdjustmentUiState and sends
 * each user action back through the same handler as a CashAdjustmentEvent. The typed cash is held
 * in local state as a string of digits only. Each edit sends either ClearCashClick, when the field
 * is empty, or OnCollectPriceChange with the parsed amount, so the error text, the done button and
 * the dialog all come from what the receiver does with those events. The confirmation dialog is
 * drawn only while confirmDialogState is ConfirmDialog.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.galdeto.cashadjustment.R

/**
 * The cash adjustment screen: what the ride cost, what credit paid and what the passenger owes;
 * the cash the driver took (typed), its error, the done button and the confirmation when more was
 * taken than owed.
 */
class CashAdjustmentScreen(
    navigatorContainer: NavigatorContainer,
    presenterHandler: PresenterHandler<CashAdjustmentUiState, CashAdjustmentEvent>,
) : UnitComposeView<CashAdjustmentUiState, CashAdjustmentEvent>(navigatorContainer, presenterHandler), CashAdjustmentInteractor.CashAdjustmentHost {

    @Composable
    override fun View() {
        // The state is collected with lifecycle awareness, so each new CashAdjustmentUiState
        // recomposes the screen.
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()
        // The field's text lives here, not in uiState: remember keeps it across recompositions, it
        // starts empty whenever the view enters composition, and cashAdjustmentCollectedCashValue
        // is never read back into it.
        var typed by remember { mutableStateOf("") }
        Column(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colors.background).padding(16.dp)) {
            Text(text = stringResource(R.string.cash_adjustment_title), style = MaterialTheme.typography.h6)
            Text(text = stringResource(R.string.cash_adjustment_total) + " " + NumberFormatter.formatDouble(uiState.total))
            Text(text = stringResource(R.string.cash_adjustment_should_pay_cash) + " " + NumberFormatter.formatDouble(uiState.shouldPayCash))
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = typed,
                onValueChange = { text ->
                    typed = text.filter { it.isDigit() }
                    presenterHandler.handleEvent(
                        if (typed.isEmpty()) CashAdjustmentEvent.ClearCashClick else CashAdjustmentEvent.OnCollectPriceChange(typed.toDouble())
                    )
                },
                isError = !uiState.cashAdjustmentCollectedErrorText.isNullOrBlank(),
                label = { Text(text = stringResource(R.string.cash_adjustment_collected_cash_hint)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
            // The error line appears whenever the text is non-null, even if blank, while isError
            // above needs non-blank text.
            uiState.cashAdjustmentCollectedErrorText?.let { Text(text = it, color = MaterialTheme.colors.error) }
            // The button is gated by isConfirmEnabled and shows isConfirmLoading. A click only
            // sends DoneAction, so any comparison with the owed amount happens in the receiver.
            VionaButton(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                enabled = uiState.isConfirmEnabled,
                isLoading = uiState.isConfirmLoading,
                onClick = { presenterHandler.handleEvent(CashAdjustmentEvent.DoneAction) },
            ) {
                Text(text = stringResource(R.string.cash_adjustment_done))
            }
        }
        // Only state decides whether the dialog is visible, so the dialog closes only once the
        // confirm and cancel events have changed confirmDialogState; the view never hides it
        // itself.
        if (uiState.confirmDialogState is ConfirmDialog) {
            // A back press or a tap outside sends ConfirmNegativeClick, the same event as the
            // cancel button.
            AlertDialog(
                onDismissRequest = { presenterHandler.handleEvent(CashAdjustmentEvent.ConfirmNegativeClick) },
                text = { Text(text = stringResource(R.string.cash_adjustment_confirm_message)) },
                confirmButton = {
                    TextButton(onClick = { presenterHandler.handleEvent(CashAdjustmentEvent.ConfirmPositiveClick) }) {
                        Text(text = stringResource(R.string.cash_adjustment_confirm))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { presenterHandler.handleEvent(CashAdjustmentEvent.ConfirmNegativeClick) }) {
                        Text(text = stringResource(R.string.cash_adjustment_cancel))
                    }
                },
            )
        }
    }
}
