/*
 * Emits NAVIGATION_BACK on the interactor's action flow, suspending until that emit call returns.
 */
package app.core

import cab.snapp.driver.support.units.supportRideHistoryList.api.SupportRideHistoryListActions

internal suspend fun backButtonClick(interactor: SupportRideHistoryListInteractor) {
    interactor.supportRideHistoryActions
        .emit(SupportRideHistoryListActions.NAVIGATION_BACK)
}
