/*
 * Immutable UI state for the support ride details screen; every field has a default, so the
 * no-argument constructor gives no ride info, all flags off and a default text resource.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.support.units.supportRideDetails.textResource.SupportRideDetailsTextResource

data class SupportRideDetailsUiState(
    val showErrorMessage: Boolean = false,
    val rideHistoryInfo: RideHistoryInfo? = null,
    val fetchRideSubcategories: Boolean = false,
    val showNetPrice: Boolean = false,
    // Whether the support button waits for the ride's subcategories
    val isSupportButtonLoading: Boolean = false,
    val supportRideDetailsTextResource: SupportRideDetailsTextResource = SupportRideDetailsTextResource(),
)
