/*
 * Immutable online-screen state: toast texts, screen texts, ride validation and two flags; every
 * field has a default.
 */
package app.core

import cab.snapp.driver.ride.units.online.dehkhoda.OnlineTexts

data class OnlineUiState(
    val errorTextToast: String? = null,
    val infoTextToast: String? = null,
    val texts: OnlineTexts = OnlineTexts(),
    val rideStateValidation: RideStateValidation? = null,
    val showLoadingDialog: Boolean = false,
    val isAddOfferVisible: Boolean = false,
)
