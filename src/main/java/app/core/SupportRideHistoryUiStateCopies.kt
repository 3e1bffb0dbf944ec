package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo

// The support ride history's interactor writes its state under other names than its view reads.

/** The state of the support ride history's interactor under the name its module gives it. */
typealias SupportRideHistoryInteractor = RideHistoryInteractor2

fun SupportRideHistoryUiState.copy(isLoading: Boolean) = copy(loading = isLoading)

fun SupportRideHistoryUiState.copy(errorMessageData: Throwable?) = copy(error = errorMessageData)

fun SupportRideHistoryUiState.copy(isLoading: Boolean, errorMessageData: Throwable?) = copy(loading = isLoading, error = errorMessageData)

fun SupportRideHistoryUiState.copy(rideHistoryList: List<RideHistoryInfo>, isLoading: Boolean) =
    copy(rideHistoryList = rideHistoryList, loading = isLoading, page = page + 1)

/** What a failure shows: the failure itself. */
fun Throwable.toErrorViewData(): Throwable = this
