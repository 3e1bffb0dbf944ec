/*
 * Draws the IBAN page's form, its submit or edit button and the rows of a saved IBAN. Every piece
 * reads an IbanUiState prepared by IbanPresenter and reports input only through its callbacks, so
 * none of them changes state itself.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import cab.snapp.driver.common.R.dimen
import cab.snapp.driver.financial.R

// The IBAN page's pieces that IbanBody and DetailBody place: the form, the submit or edit button,
// the rows of a saved IBAN.

/** The form: IBAN, account holder and the bank, chosen from the list that opens under it. */
@Composable
fun ColumnScope.EditBody(
    ibanShebaNumberIsOkay: (Boolean, String) -> Unit,
    uiState: IbanUiState,
    ibanBankAccountNameIsOkay: (Boolean, String) -> Unit,
    openBankList: (Boolean) -> Unit,
    onChooseBankName: (String) -> Unit,
    onClickShebaNumber: (Boolean, Boolean) -> Unit,
    onClickBankName: (Boolean, Boolean) -> Unit,
) {
    // weight(1f) gives the form the height its parent Column leaves over, which is why EditBody
    // extends ColumnScope.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = dimen.margin_standard))
            .weight(1f),
    ) {
        VerticalSpacer(modifier = Modifier, dimensionResource(id = dimen.margin_standard))
        // Reports every change as (non-blank, trimmed text). Typing "  IR12 " sends true and
        // "IR12"; clearing the field sends false and an empty string.
        TextFieldView(
            text = uiState.shebaNumber.orEmpty(),
            hint = stringResource(R.string.sheba_number),
            onValueSet = { ibanShebaNumberIsOkay(it.isNotBlank(), it.trim()) },
            modifier = Modifier.fillMaxWidth().clickable { onClickShebaNumber(true, false) },
        )
        // The wrong-IBAN line stays while shebaIsValid is false, which the submit step sets.
        if (!uiState.shebaIsValid) {
            Text(text = uiState.ibanTexts.shebaNumberIsWrong, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
        }
        VerticalSpacer(modifier = Modifier, dimensionResource(id = dimen.margin_standard))
        // Unlike the IBAN field, the holder's name is passed on untrimmed; only its blankness
        // decides the flag.
        IbanBankAccountName(
            enterNameAccount = { ibanBankAccountNameIsOkay(it.isNotBlank(), it) },
            text = uiState.bankName,
            openBankList = openBankList,
            onClickBankName = onClickBankName,
            uiState = uiState,
        )
        VerticalSpacer(modifier = Modifier, dimensionResource(id = dimen.margin_standard))
        HolderBankName(openBankList = openBankList, uiState = uiState)
        if (uiState.showBankList) {
            // The bank names come from a string-array resource. Picking one reports it, then
            // closes the list.
            stringArrayResource(R.array.iban_banks).forEach { bank ->
                Text(
                    text = bank,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            onChooseBankName(bank)
                            openBankList(false)
                        }
                        .padding(dimensionResource(id = dimen.margin_medium)),
                )
            }
        }
    }
}

/** Submit while editing (once every field is filled), else the way to the form. */
@Composable
fun SubmitOrEditView(
    submitAction: () -> Unit,
    shebaIsVerified: (Boolean) -> Unit,
    goToEditPage: () -> Unit,
    uiState: IbanUiState,
) {
    // Outside edit mode the button always leads to the form. In edit mode it needs both okay flags
    // and a non-empty holderName, which the presenter fills with the chosen bank. With both flags
    // true but no bank chosen, it stays disabled.
    val editing = uiState.isEditMode
    VionaButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = dimen.margin_standard)),
        enabled = !editing || (uiState.shebaIsOkay && uiState.bankNameIsOkay && !uiState.holderName.isNullOrEmpty()),
        isLoading = uiState.showSnappLoading,
        onClick = if (editing) submitAction else goToEditPage,
    ) {
        Text(text = if (editing) uiState.ibanTexts.submit else uiState.ibanTexts.edit)
    }
}

/** When the saved IBAN was last changed. */
@Composable
fun DateView(data: String) {
    // The label and the date share one line; the date goes through convertToArabicNumber.
    Text(
        text = "${getIbanTexts().lastUpdateDate} ${data.convertToArabicNumber()}",
        modifier = Modifier.padding(vertical = dimensionResource(id = dimen.margin_medium)),
        style = MaterialTheme.typography.caption,
    )
}

/** A titled row of the saved IBAN. */
@Composable
fun DetailPageItem(title: String, text: String?, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(text = title, style = MaterialTheme.typography.caption, color = AppTheme.extraColors.gray06)
        // A null value shows as an empty line rather than the text "null".
        Text(text = text?.convertToArabicNumber().orEmpty(), style = MaterialTheme.typography.body1)
    }
}

@Composable
fun VerticalSpacer(modifier: Modifier, height: Dp) {
    Spacer(modifier = modifier.height(height))
}

/** [TextFieldView] as the account holder's field calls it; [openBankList] closes the bank list. */
@Composable
fun TextFieldView(onTextChange: (String) -> Unit, modifier: Modifier, title: String, text: String?, openBankList: (Boolean) -> Unit) {
    // This overload only renames parameters and closes the bank list on each value set, before
    // forwarding the text.
    TextFieldView(
        text = text.orEmpty(),
        hint = title,
        onValueSet = {
            openBankList(false)
            onTextChange(it)
        },
        modifier = modifier.fillMaxWidth(),
    )
}

/**
 * The cast fails unless the current LocalDehkhodaTexts value is an IbanTexts, so these pieces need
 * a composition that provides one.
 */
@Composable
fun getIbanTexts() = LocalDehkhodaTexts.current as cab.snapp.driver.financial.units.iban.dehkhoda.IbanTexts
