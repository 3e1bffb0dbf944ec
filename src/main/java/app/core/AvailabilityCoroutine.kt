/*
 * Sends the driver availability change, then stops the availability switch loading state.
 */
package app.core

internal suspend fun (DashboardInteractor).updateAvailability(isAvailable: Boolean, requestType: Int) {
    dataProvider.updateDriverAvailability(isAvailable, requestType)
    handleStateStopAvailabilitySwitchLoading()
}
