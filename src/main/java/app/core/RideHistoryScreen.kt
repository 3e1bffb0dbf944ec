/*
 * Renders the paged ride history under a collapsing toolbar. RideHistoryScreen supplies the
 * toolbar and back action and hosts RideHistoryBody. RideHistoryBody collects the paging flow and
 * picks the loading, list, error and empty views from both the paging state and uiState. Duplicate
 * ride IDs in the loaded snapshot are reported as a non-fatal error, not filtered out.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.foundation.lazy.LazyColumn
import cab.snapp.driver.common.R
import cab.snapp.driver.common.exceptions.DuplicateItemException
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import kotlinx.coroutines.flow.Flow
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@Composable
internal fun RideHistoryBody(
    uiState: RideHistoryUiState,
    onRideItemClick: (RideHistoryInfo) -> Unit,
    onErrorDismissed: () -> Unit,
    pagingDataFlow: Flow<PagingData<RideHistoryInfo>>?,
) {
    // A null flow gives null items, and every later step treats that as no data rather than
    // failing.
    val items: LazyPagingItems<RideHistoryInfo>? = pagingDataFlow?.collectAsLazyPagingItems()
    // Either source of loading is enough, and showLoading also suppresses the error and empty
    // views further down.
    val showLoading = PagingItemsHelper.hasInitialLoading(items) || uiState.loading
    if (showLoading) {
        LoadingScreen({}, 9)
    }
    // Only the currently loaded items are inspected, because the snapshot's items property drops
    // placeholders; an empty snapshot skips the check.
    items?.itemSnapshotList.let { itemSnapshotList ->
        val noDuplicateItemList = itemSnapshotList?.items
        noDuplicateItemList?.takeIf { it.isNotEmpty() }?.apply {
            // Remembered per snapshot list, so the distinct pass reruns only when the loaded list
            // changes.
            val distinctMaxList = remember(this) {
                distinctBy { it.humanReadableID }
            }
            // Example: IDs A, B, A give a distinct size of 2 against 3 items, so one non-fatal
            // error is logged; the list shown is unchanged.
            LaunchedEffect(this) {
                if (distinctMaxList.size != this@apply.size) {
                    ReportManager.providerCrashlytics.logNonFatalException(
                        CrashlyticsLevel.ERROR,
                        DuplicateItemException("Duplicate item in Ride History Unit , RideHistoryScreen: 94")
                    )
                }
            }
        }
    }
    items?.let {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            content = RideItemsContent(items = it, onRideItemClick = onRideItemClick, uiState = uiState)
        )
    }
    // Errors stay hidden while any loading is shown.
    val haveError = !showLoading && uiState.error != null
    if (haveError) {
        // With nothing loaded the error fills the screen and its retry re-requests the failed load
        // through the paging items; otherwise the loaded rows stay and a snackbar reports the
        // error.
        if (PagingItemsHelper.isEmpty(items)) {
            ErrorScreen(
                modifier = Modifier.fillMaxSize(),
                image = R.drawable.img_error,
                description = rideHistoryTexts.error,
                errorRetryAction = ErrorRetryAction(
                    buttonTitle = rideHistoryTexts.rootRetryActionTitle
                ),
                onRetry = { items?.retry() }
            )
        } else {
            SnackbarInApp(
                message = rideHistoryTexts.error,
                style = SnackbarInAppType.Error,
                show = true,
                onShown = onErrorDismissed
            )
        }
    }

    // The empty state needs the first page, no loaded items, no error and no loading, so an error
    // on page 1 shows the error view instead.
    val isEmpty = uiState.page == 1 && PagingItemsHelper.isEmpty(items) && uiState.error == null && !showLoading
    if (isEmpty) {
        EmptyScreen(
            modifier = Modifier.fillMaxSize(),
            image = cab.snapp.driver.ridehistory.R.drawable.ic_img_car,
            title = rideHistoryTexts.rideHistoryEmptyStateMessage,
            description = rideHistoryTexts.error
        )
    }
}
@Composable
internal fun RideHistoryScreen(
    uiState: RideHistoryUiState,
    onBackButtonClick: () -> Unit,
    onRideItemClick: (RideHistoryInfo) -> Unit,
    onErrorDismissed: () -> Unit,
    pagingDataFlow: Flow<PagingData<RideHistoryInfo>>?,
) {

    // The same remembered state is given to both the scaffold and the app bar.
    val collapsingToolbarState = rememberCollapsingToolbarScaffoldState()
    CollapsingToolbarScaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
        state = collapsingToolbarState,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        toolbar = {
            CollapsingAppbar(
                title = rideHistoryTexts.rideHistoryTitle,
                state = collapsingToolbarState,
                onBack = onBackButtonClick,
            )
        },
        body = {
            Box {
                RideHistoryBody(uiState, onRideItemClick, onErrorDismissed, pagingDataFlow = pagingDataFlow)
            }
        }
    )

}
