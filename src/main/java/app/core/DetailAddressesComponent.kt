/*
 * Lays out a ride's addresses as label-and-value text pairs in a column, one pair per entry of
 * addresses, in that list's order. The default list adds SecondDestination only when
 * secondDestination is non-null; a list passed in is used as it is.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cab.snapp.driver.common.compose.components.address.AddressTypes
import cab.snapp.driver.models.dataAccessLayer.entities.ride.FormattedAddress

/**
 * The addresses of a ride, one labelled row each, in the order of [addresses]: the origin, then the
 * destination and the second destination.
 */
@Composable
fun DetailAddressesComponent(
    modifier: Modifier = Modifier,
    source: FormattedAddress?,
    destination: FormattedAddress?,
    secondDestination: FormattedAddress? = null,
    addresses: List<AddressTypes> = listOfNotNull(
        AddressTypes.Source, AddressTypes.Destination, secondDestination?.let { AddressTypes.SecondDestination },
    ),
    destinationValueTextColor: Color = AppTheme.extraColors.gray08,
    destinationValueMaxLines: Int = Int.MAX_VALUE,
    sourceValueMaxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    addressComponentText: AddressComponentText,
) {
    Column(modifier = modifier) {
        // A type listed twice gives two pairs; an empty list gives an empty column.
        addresses.forEach { type ->
            val (label, address, maxLines) = when (type) {
                AddressTypes.Source -> Triple(addressComponentText.source, source, sourceValueMaxLines)
                AddressTypes.Destination -> Triple(addressComponentText.destination, destination, destinationValueMaxLines)
                // The second destination reuses the destination label and line limit; a null
                // address still shows its label over an empty value line.
                AddressTypes.SecondDestination -> Triple(addressComponentText.destination, secondDestination, destinationValueMaxLines)
            }
            Text(text = label, style = MaterialTheme.typography.caption, color = AppTheme.extraColors.gray05)
            // With the default Int.MAX_VALUE lines the text wraps fully and overflow never
            // applies; the 8 dp bottom padding separates each pair from the next label.
            Text(
                text = address?.formattedAddress.orEmpty(),
                style = MaterialTheme.typography.body2,
                color = destinationValueTextColor,
                maxLines = maxLines,
                overflow = overflow,
                modifier = Modifier.padding(bottom = 8.dp),
            )
        }
    }
}
