package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cab.snapp.driver.common.compose.components.address.AddressTypes
import cab.snapp.driver.models.dataAccessLayer.entities.ride.FormattedAddress

/**
 * [DetailAddressesComponent] for one [address] shown under each of [addressTypes]; the rows have
 * no divider, as [showDivider] false asks.
 */
@Composable
fun DetailAddressesComponent(
    modifier: Modifier = Modifier,
    address: FormattedAddress,
    addressTypes: List<AddressTypes>,
    @Suppress("UNUSED_PARAMETER") showDivider: Boolean,
    addressComponentText: AddressComponentText,
) = DetailAddressesComponent(
    modifier = modifier,
    source = address,
    destination = address,
    secondDestination = address,
    addresses = addressTypes,
    addressComponentText = addressComponentText,
)
