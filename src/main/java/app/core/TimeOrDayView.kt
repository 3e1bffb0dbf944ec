/*
 * Draws one row of a blocking dialog from the banningTexts labels. The row is a timer field
 * showing either minutes or days. When showHours is true, a separator and an hours field follow
 * it. A description text closes the row. Callers pass minutes and hours as MutableState and days
 * as a plain string.
 */
package app.core

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import cab.snapp.driver.common.R

@Composable
fun TimeOrDayView(
    showHours: Boolean,
    minutes: MutableState<String> = mutableStateOf(""),
    hours: MutableState<String> = mutableStateOf(""),
    days: String = ""
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp,
                vertical = dimensionResource(id = R.dimen.padding_medium)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // With showHours true the first field shows minutes.value and days is ignored; with false,
        // minutes and hours are ignored and only days is shown.
        val value = if (showHours) minutes.value else days
        val time = if (showHours)
            banningTexts.blockDialogMinute
        else
            banningTexts.blockDialogDay

        TimerField(value = value, valueType = time)

        if (showHours) {
            Text(
                text = banningTexts.blockDialogTimerSeparator,
                modifier = Modifier.padding(dimensionResource(R.dimen.padding_xsmall)),
                color = AppTheme.extraColors.gray08,
                style = MaterialTheme.typography.h2,
            )
            // The hours field comes after the minutes field, and reading hours.value here makes
            // this field recompose when that state changes.
            TimerField(value = hours.value, valueType = banningTexts.blockDialogHour)
        }

        Text(
            text = banningTexts.blockDialogDescription,
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium)),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h4,
        )

    }
}
