/*
 * Screen events for address selection; a click carries the clicked address type.
 */
package app.core

import cab.snapp.driver.common.compose.components.address.AddressTypes

sealed class AddressSelectionEvent {

    data class OnAddressClick(val addressTypes: AddressTypes) : AddressSelectionEvent()

}
