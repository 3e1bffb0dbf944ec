/*
 * Renders a details section inside a parent column: an optional date row, then three labelled
 * items read from an IbanUiState, separated by standard-margin spacing. The first two items report
 * taps through the caller's lambdas, and the third only displays text. The body holds no state of
 * its own. It redraws from whatever uiState is passed in.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import cab.snapp.driver.common.R.dimen
import cab.snapp.driver.financial.R.string

@Composable
fun ColumnScope.DetailBody(
    uiState: IbanUiState,
    onClickShebaNumber: (
        scheme: Boolean,
        mustContainText: Boolean,
    ) -> Unit,
    onClickBankName: (
        scheme: Boolean,
        mustContainText: Boolean,
    ) -> Unit
) {
    // weight(1f) is available only because this function extends ColumnScope. It makes this column
    // take the height the parent has left after its other children.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = dimen.margin_standard))
            .weight(1f),
        verticalArrangement = Arrangement.Top,
    ) {
        // The date row is skipped when data is null or empty, and this check is what keeps the !!
        // on the next line from throwing.
        if (uiState.data.isNullOrEmpty().not()) {
            DateView(data = uiState.data!!)
        }

        DetailPageItem(
            title = stringResource(string.sheba_number),
            text = uiState.shebaNumber,
            modifier = Modifier
                .clickable {
                    // The arguments are fixed: every tap on this item passes scheme = true and
                    // mustContainText = false.
                    onClickShebaNumber.invoke(
                        true,
                        false
                    )
                }
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = dimen.margin_standard)))

        DetailPageItem(
            title = stringResource(string.account_name),
            text = uiState.bankName,
            modifier = Modifier
                .clickable {
                    // Same fixed arguments as the first item: true for scheme and false for
                    // mustContainText.
                    onClickBankName.invoke(
                        true,
                        false
                    )
                }
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = dimen.margin_standard)))

        // This item has no click modifier, so tapping it does nothing.
        DetailPageItem(
            title = stringResource(string.bank),
            text = uiState.holderName,
        )
        VerticalSpacer(modifier = Modifier, dimensionResource(id = dimen.margin_standard))
    }
}
