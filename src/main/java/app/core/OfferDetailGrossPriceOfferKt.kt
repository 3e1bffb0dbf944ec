/*
 * Draws one row that puts a bold gross-price label on the left and, on the right, the offer's
 * gross amount followed by a gray currency label. The amount comes from the offer's second price,
 * converted to a Double and kept in remember. It is recomputed only when that price changes.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import cab.snapp.driver.common.R

@Composable
internal fun OfferDetailGrossPriceOffer(modifier: Modifier = Modifier, offer: OfferEntity) {
    // A null second price becomes 0.0, so the row still shows an amount (rendered as "0" below)
    // rather than being blank.
    val grossPrice = remember(offer.secondPrice) { offer.secondPrice?.toDouble() ?: 0.0 }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween
        ) {
        Text(
            text = InRideOfferTextsProvider.inRideOfferTexts.grossPriceRide,
            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
        )

        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Zero is written as the literal "0" and skips formatDouble; any other value, such as
            // 12500.0, goes through formatDouble.
            Text(
                text = if (grossPrice == 0.0) {
                    "0"
                } else grossPrice.formatDouble(),
                style = MaterialTheme.typography.h4
            )
            // This fixed-width spacer takes its width from the padding_medium dimension, which
            // keeps the amount and the currency label apart.
            Box(modifier = Modifier.width(dimensionResource(R.dimen.padding_medium)))
            Text(
                text = InRideOfferTextsProvider.inRideOfferTexts.driverInfoCurrency,
                color = Theme.extraColors.gray06,
                style = MaterialTheme.typography.body1
            )
        }
    }
}
