/*
 * Lays out the IBAN screen as a full-size, top-aligned column: an editable or read-only section
 * picked by uiState.isEditMode, then a divider, a spacer and the submit-or-edit controls. It holds
 * no state of its own. Every interaction goes back up through the callback parameters, so the
 * caller decides how uiState changes. The edit branch gets all the input callbacks. The detail
 * branch gets only the two click handlers, so the validation callbacks can fire only in edit mode.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

@Composable
internal fun IbanBody(
    openBankList: (Boolean) -> Unit,
    uiState: IbanUiState,
    submitAction: () -> Unit,
    shebaIsValid: (Boolean) -> Unit,
    goToEditPage: () -> Unit,
    ibanShebaNumberIsOkay: (Boolean, String) -> Unit,
    ibanBankAccountNameIsOkay: (Boolean, String) -> Unit,
    onChooseBankName: (String) -> Unit,
    onClickShebaNumber: (Boolean, Boolean) -> Unit,
    onClickBankName: (Boolean, Boolean) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        // Changing isEditMode swaps only this upper section; the divider, spacer and submit area
        // below render the same way in both modes.
        if (uiState.isEditMode) {
            EditBody(
                ibanShebaNumberIsOkay = ibanShebaNumberIsOkay,
                uiState = uiState,
                ibanBankAccountNameIsOkay = ibanBankAccountNameIsOkay,
                openBankList = openBankList,
                onChooseBankName = onChooseBankName,
                onClickShebaNumber = onClickShebaNumber,
                onClickBankName = onClickBankName
            )
        } else {
            DetailBody(
                uiState = uiState,
                onClickShebaNumber = onClickShebaNumber,
                onClickBankName = onClickBankName
            )
        }
        // The 1dp gray line separates the body from the action area in either mode.
        Divider(
            modifier = Modifier
                .height(1.dp)
                .background(colorResource(id = cab.snapp.driver.common.R.color.gray03))
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_standard)))
        // shebaIsValid is passed on under the name shebaIsVerified, and this area also receives
        // the full uiState.
        SubmitOrEditView(
            submitAction = submitAction,
            shebaIsVerified = shebaIsValid,
            goToEditPage = goToEditPage,
            uiState = uiState
        )
    }
}
