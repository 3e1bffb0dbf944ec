/*
 * Shows the "your credit" label from financialTexts as a centered caption on a translucent white
 * rounded backdrop. It is padded with the small and extra-small padding dimensions, and its font
 * size comes from a dimension resource.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import cab.snapp.driver.common.R

@Composable
internal fun FinancialYourCreditComponent() {
    // The label text is read once per composition from financialTexts.
    val text = financialTexts.yourCredit
    // The caption style is copied so that only its font size changes; the text color is the theme
    // background color.
    Text(
        modifier = Modifier
            .background(
                color = AppTheme.extraColors.whiteAlpha24,
                shape = MaterialTheme.shapes.medium
            )
            .padding(
                horizontal = dimensionResource(R.dimen.padding_small),
                vertical = dimensionResource(R.dimen.padding_xsmall)
            ),
        text = text,
        color = MaterialTheme.colors.background,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.caption.copy(
            fontSize = dimensionResource(R.dimen.font_size_medium).getTextSp()
        )
    )
}
