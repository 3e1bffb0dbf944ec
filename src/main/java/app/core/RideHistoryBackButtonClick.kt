/*
 * Adds a back action to RideHistoryInteractor that emits NAVIGATE_BACK.
 */
package app.core

import cab.snapp.driver.models.actions.MenuUnitsActions

suspend fun RideHistoryInteractor.backButtonClick() {
    rideHistoryActions.emit(MenuUnitsActions.NAVIGATE_BACK)
}
