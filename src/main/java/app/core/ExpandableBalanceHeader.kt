package app.core

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import cab.snapp.driver.R

/**
 * The header of the driver's balance: its title and the credit in the credit's colour, with an
 * arrow that turns while the threshold below it is open. A disabled header shows no arrow.
 */
@Composable
internal fun ExpandableBalanceHeader(
    modifier: Modifier,
    creditState: CreditValue,
    isExpanded: Boolean,
    isExpandable: Boolean,
    isEnabled: Boolean,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(getDashboardTexts().driverBalanceTitle, Modifier.weight(1f), style = MaterialTheme.typography.body2)
        Text(
            "${creditState.formatedCreditString} ${getDashboardTexts().driverInfoCurrency}",
            color = creditState.getTextColor(),
            style = MaterialTheme.typography.h6,
        )
        if (isExpandable && isEnabled) {
            Icon(painterResource(R.drawable.ic_arrow), null, Modifier.rotate(if (isExpanded) 180f else 0f))
        }
    }
}
