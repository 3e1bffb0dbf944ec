/*
 * Compose views for label/value pairs. KeyValueItem stacks a chip-styled label above a bold value,
 * and KeyValueView puts two items side by side in a full-width row, each taking half the width.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import cab.snapp.driver.common.R

/**
 * Lays out one pair in a start-aligned column indented by the xlarge margin. The caller's modifier
 * comes first, so this padding is added after any weight the caller passes in.
 */
@Composable
fun KeyValueItem(data: Pair<String, String>, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(start = dimensionResource(R.dimen.margin_xlarge)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The background comes before the padding, so the gray rounded shape wraps the label text
        // together with its xsmall padding, not the bare text.
        Text(
            modifier = Modifier
                .background(
                    color = colorResource(R.color.gray01),
                    shape = RoundedCornerShape(
                        dimensionResource(R.dimen.padding_xsmall)
                    )
                )
                .padding(dimensionResource(R.dimen.padding_xsmall)),
            text = data.first,
            color = AppTheme.extraColors.inverse,
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Start
        )

        // The same standard gap sits between label and value and again after the value, which
        // gives each item its bottom spacing.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_standard)))

        Text(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.padding_xsmall)),
            text = data.second ?: "",
            color = AppTheme.extraColors.inverse,
            style = MaterialTheme.typography.body2,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_standard)))
    }
}

@Composable
fun KeyValueView(firstKeyValue: Pair<String, String>, secondKeyValue: Pair<String, String>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start
    ) {
        // Equal weights of 1 split the row's width evenly, so each item gets half whatever its
        // text length, and longer text wraps inside its half.
        KeyValueItem(
            data = firstKeyValue,
            modifier = Modifier.weight(1.0f)
        )
        KeyValueItem(
            data = secondKeyValue,
            modifier = Modifier.weight(1.0f)
        )
    }
}
