/*
 * Draws a yellow card with a description text above a full-width button. Tapping the button only
 * calls the caller's onSecondaryAddCardClick, and the card keeps no state of its own. Strings come
 * from financialTexts and colours from AppTheme.extraColors.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign

import cab.snapp.driver.common.R as commonR

@Composable
fun FinancialNoDebitCardComponent(onSecondaryAddCardClick: () -> Unit) {
    // Modifier order matters here. The first top padding comes before the background, so it acts
    // as an outer margin. The second padding sits inside the yellow area as a content inset. Only
    // the top corners are rounded. The bottom gets no inner padding because the button adds its
    // own bottom spacing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(id = commonR.dimen.margin_xlarge),
            )
            .background(
                AppTheme.extraColors.yellow,
                RoundedCornerShape(topStart = dimensionResource(id = commonR.dimen.radius_medium), topEnd = dimensionResource(id = commonR.dimen.radius_medium)),
            )
            .padding(
                top = dimensionResource(id = commonR.dimen.padding_standard),
                start = dimensionResource(id = commonR.dimen.padding_standard),
                end = dimensionResource(id = commonR.dimen.padding_standard),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = financialTexts.financialNoDebitDesc,
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.h4,
        )
        // The grey background overrides the default button colour, and the vertical padding spaces
        // the button from the text above and from the card's bottom edge.
        Button(
            colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.extraColors.gray02),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(id = commonR.dimen.margin_standard),
                    bottom = dimensionResource(id = commonR.dimen.margin_standard),
                ),
            shape = RoundedCornerShape(dimensionResource(id = commonR.dimen.button_corner_radius_small)),
            onClick = {
                onSecondaryAddCardClick()
            },
        ) {
            Text(textAlign = TextAlign.Center, text = financialTexts.financialNoDebitAction)
        }
    }
}
