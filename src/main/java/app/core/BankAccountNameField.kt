/*
 * Wraps TextFieldView as the account-name field, sending typed text to enterNameAccount and
 * passing openBankList through unchanged.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import cab.snapp.driver.financial.R

@Composable
fun IbanBankAccountName(
    enterNameAccount: (String) -> Unit,
    text: String?,
    openBankList: (Boolean) -> Unit,
    onClickBankName: (showErrorDialog: Boolean, isChequeAccount: Boolean) -> Unit,
    uiState: IbanUiState
) {
    TextFieldView(
        onTextChange = enterNameAccount,
        modifier = Modifier.clickable(
            onClick = { onClickBankName(uiState.showErrorDialog, uiState.isChequeAccount) }
        ),
        title = stringResource(R.string.account_name),
        text = text,
        openBankList = openBankList
    )
}
