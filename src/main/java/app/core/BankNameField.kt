/*
 * Draws a tappable bank selector for an IBAN form: a fixed-height gray box with the holder name or
 * a bank placeholder, a drop-down arrow, and a 1dp divider along the bottom. It reads only
 * uiState.holderName and reports a tap by calling openBankList with true. It keeps no state of its
 * own.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cab.snapp.driver.common.R as CommonR
import cab.snapp.driver.financial.R

@Composable
fun HolderBankName(openBankList: (Boolean) -> Unit, uiState: IbanUiState) {
    // Height is fixed by input_height, and the clickable covers the whole column, so a tap on the
    // text, the arrow or the divider calls openBankList(true) in the same way.
    Column(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.input_height))
            .background(
                colorResource(id = CommonR.color.gray02),
                // Only the top corners are rounded
                RoundedCornerShape(
                    topEnd = dimensionResource(id = CommonR.dimen.button_corner_radius),
                    topStart = dimensionResource(id = CommonR.dimen.button_corner_radius)
                )
            ).clickable { openBankList.invoke(true) }
    ) {
        // weight(1F) gives the row all of the fixed height left over after the 1dp divider, and
        // CenterVertically keeps the text and the arrow centred inside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1F)
                .padding(horizontal = dimensionResource(id = CommonR.dimen.padding_medium)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null or empty holderName shows the bank placeholder string in gray04. Any other
            // value goes through convertToArabicNumber and is drawn in gray06. The font size
            // reuses the dp number of text_size_medium as sp, so a 14dp dimension becomes 14sp.
            Text(
                modifier = Modifier.weight(1F), text = if (!uiState.holderName.isNullOrEmpty())
                    uiState.holderName.convertToArabicNumber()
                else
                    stringResource(id = R.string.bank),
                color = colorResource(if (uiState.holderName?.isNotEmpty() == true) CommonR.color.gray06 else CommonR.color.gray04),
                fontSize = dimensionResource(id = CommonR.dimen.text_size_medium).value.sp
            )
            // The arrow has no content description. Its tint follows the same non-empty check as
            // the text: gray08 when a name is set, gray04 otherwise.
            Icon(
                painterResource(CommonR.drawable.ic_arrow_drop_down_24dp),
                contentDescription = null,
                tint = colorResource(id = if (uiState.holderName?.isNotEmpty() == true) CommonR.color.gray08 else CommonR.color.gray04)
            )
        }
        // This bottom line is measured first, and the weighted row then fills whatever height
        // remains.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = colorResource(id = CommonR.color.gray03)
        )
    }
}
