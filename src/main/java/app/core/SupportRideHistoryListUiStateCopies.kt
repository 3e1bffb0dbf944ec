package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.support.units.supportRideHistoryList.textResource.SupportRideHistoryListTextResource

// The ride list's interactor writes its state under other names than its view reads.

/** The mode of a paged list whose last request failed. */
object Failed

/** The rides shown so far. */
val SupportRideHistoryListUiState.rideItems: List<RideHistoryInfo> get() = rideHistoryList

fun SupportRideHistoryListUiState.copy(isRefreshing: Boolean) = copy(loading = isRefreshing)

fun SupportRideHistoryListUiState.copy(error: Throwable?, isErrorMode: Boolean) = copy(error = if (isErrorMode) error else null)

fun SupportRideHistoryListUiState.copy(error: Throwable?, isErrorMode: Boolean, mode: Failed) = copy(error = error, isErrorMode = isErrorMode)

fun SupportRideHistoryListUiState.copy(rideItems: List<RideHistoryInfo>) = copy(rideHistoryList = rideItems, page = page + 1)

fun SupportRideHistoryListUiState.copy(texts: SupportRideHistoryListTextResource) = copy(supportRideHistoryListTextResource = texts)

/** A failure as the ride list shows it. */
fun Throwable.parseCabError(): Throwable = this

/** What the pager does once the rides end: the list knows it has reached its end. */
fun RideHistoryListInteractor.pagerCallback(showDivider: Boolean): () -> Unit = {
    state.update { copy(endReachedList = true) }
}

/** The ride list's texts, as provided by its view's TextContainer. */
val supportRideHistoryListTextResource: SupportRideHistoryListTextResource
    @Composable @ReadOnlyComposable get() = LocalDehkhodaTexts.current as SupportRideHistoryListTextResource

/** The support ride history's texts, as provided by its view's TextContainer. */
val supportRideHistoryTextResource: cab.snapp.driver.support.units.supportRideHistory.textResource.SupportRideHistoryTextResource
    @Composable @ReadOnlyComposable get() = getSupportRideHistoryTextResource()
