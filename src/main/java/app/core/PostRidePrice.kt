/*
 * Lays out one vertically centred row of a post-ride price. A label on the left takes whatever
 * width remains. It is followed by the price in the h1 style, passed through
 * convertToArabicNumber, and then the currency.
 */
package app.core

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign

import cab.snapp.driver.common.R

@Composable
fun PostRidePrice(
    modifier: Modifier = Modifier,
    label: String,
    price: String,
    currency: String,
    color: Color
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all width the price and currency do not need, which pushes
        // those two to the row's end; the label uses the theme's inverse extra color rather than
        // the color argument.
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            color = AppTheme.extraColors.inverse
        )
        // Extra-small padding on both sides of the price separates it from the label and the
        // currency, and only the price and currency are tinted with color.
        Text(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.padding_xsmall),
                end = dimensionResource(R.dimen.padding_xsmall),
            ),
            text = price.convertToArabicNumber(),
            color = color,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.h1
        )
        Text(
            text = currency,
            color = color,
            textAlign = TextAlign.End,
        )
    }
}
