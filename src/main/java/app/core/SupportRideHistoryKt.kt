/*
 * Renders the support ride history screen: a collapsing toolbar scaffold whose body shows a paged
 * list of past rides. The body collects the paging flow once per composition and derives every
 * state from it and from the UI state: a loading placeholder, a duplicate-ID check reported to
 * Crashlytics, the ride rows, then either an error screen, an error snackbar or an empty screen.
 * The same scaffold state drives the toolbar's collapse, its shadow and the app bar, so all three
 * move together.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import cab.snapp.driver.common.R
import cab.snapp.driver.common.exceptions.DuplicateItemException
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.support.R as SupportR
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import kotlinx.coroutines.flow.Flow
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@Composable
fun SupportRideHistoryScreen(
    uiState: SupportRideHistoryUiState,
    backButtonClick: () -> Unit,
    onErrorDismissed: (RideHistoryInfo) -> Unit,
    showErrorToast: () -> Unit,
    pagingData: Flow<PagingData<RideHistoryInfo>>?
) {
    // One remembered state is shared by the scaffold, the toolbar shadow modifier and the app bar,
    // so they stay in step while the body scrolls.
    val scaffoldState = rememberCollapsingToolbarScaffoldState()
    CollapsingToolbarScaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.extraColors.background),
        state = scaffoldState,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        toolbarModifier = Modifier
            .collapsingToolbarShadow(state = scaffoldState),
        toolbar = {
            CollapsingAppbar(
                title = supportRideHistoryTextResource.rideHistoryTitle,
                state = scaffoldState,
                onBack = backButtonClick
            )
        },
        body = {
            Box(modifier = Modifier) {
                // Arguments are positional: the screen's onErrorDismissed becomes the body's
                // item-click handler, and showErrorToast becomes the body's onErrorDismissed.
                SupportRideHistoryBody(uiState, onErrorDismissed, showErrorToast, pagingData)
            }
        }
    )
}

@Composable
fun SupportRideHistoryBody(
    uiState: SupportRideHistoryUiState,
    rideItemClick: (RideHistoryInfo) -> Unit,
    onErrorDismissed: () -> Unit,
    pagingData: Flow<PagingData<RideHistoryInfo>>?
) {
    // A null flow gives null items, so the list is skipped and only loading, error or empty states
    // can show.
    val lazyRideHistoryItems = pagingData?.collectAsLazyPagingItems()
    // Loading shows either while the paging initial load is pending, as judged by
    // hasInitialLoading, or while the UI state reports loading.
    val showLoading = hasInitialLoading(lazyRideHistoryItems) || uiState.loading

    if (showLoading) {
        // The placeholder is drawn in the same Box as the sections below, so it composes alongside
        // them rather than replacing them.
        LoadingScreen({ RideHistoryLoadingItem() }, 9)
    }

    // Report duplicated items
    val snapshotItems = lazyRideHistoryItems?.itemSnapshotList?.items
    if (!snapshotItems.isNullOrEmpty()) {
        // The filter keeps the first item for each humanReadableID, since HashSet.add returns
        // false for repeats; IDs A, B, A give two unique items out of three. A null ID is also
        // tracked, so a second null counts as a duplicate.
        val unique = remember(snapshotItems) {
            val seen = HashSet<String?>()
            snapshotItems.filter { seen.add(it.humanReadableID) }
        }
        // Keyed on the snapshot list, so items loaded later relaunch it and it reads the
        // unique list computed for that snapshot.
        LaunchedEffect(snapshotItems) {
            // A size mismatch means at least one repeated ID; it is logged as a non-fatal error
            // and does not stop rendering.
            if (unique.size != snapshotItems.size) {
                ReportProviders.providerCrashlytics.logNonFatalException(
                    CrashlyticsLevel.ERROR,
                    DuplicateItemException(
                        message = "Duplicate item in Support Ride History Unit " +
                                ", SupportRideHistoryPresenter: 201"
                    )
                )
            }
        }
    }

    //RideHistory Items
    if (lazyRideHistoryItems != null && lazyRideHistoryItems.itemCount != 0) {
        LazyColumn(Modifier.fillMaxSize()) {
            // Every index is counted, but rows are drawn only for loaded items with a non-blank
            // ID; placeholders and blank IDs compose nothing.
            items(lazyRideHistoryItems.itemCount) { index ->
                lazyRideHistoryItems[index].also {
                    if (it != null && !it.humanReadableID.isNullOrBlank()) {
                        // This remember call sits inside the item lambda, so each row keeps its
                        // own interaction source for the ripple.
                        val interactionSource = remember { MutableInteractionSource() }
                        Row(
                            modifier = Modifier
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = rememberRipple()
                                ) {
                                    // The clicked ride is passed to the item-click callback
                                    // supplied by the caller.
                                    rideItemClick(it)
                                }
                                .padding(top = dimensionResource(id = SupportR.dimen.padding_large)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            RideItem(
                                rideItem = it,
                                statusImage = supportRideHistoryTextResource.statusImage,
                                allowedRideCancellation = supportRideHistoryTextResource.allowedRideCancellation,
                                rideHistoryItemCancelled = supportRideHistoryTextResource.rideHistoryItemCancelled,
                                driverInfoCurrency = supportRideHistoryTextResource.driverInfoCurrency,
                                rideHistoryItemFirstDestinationInExtraLabel = supportRideHistoryTextResource.rideHistoryItemFirstDestinationInExtraLabel,
                                rideHistoryItemFirstDestinationLabel = supportRideHistoryTextResource.rideHistoryItemFirstDestinationLabel,
                                rideHistoryItemSecondDestinationLabel = supportRideHistoryTextResource.rideHistoryItemSecondDestinationLabel,
                                arrowBack = supportRideHistoryTextResource.arrowBack
                            )
                        }
                    }
                }
            }
        }
    }

    //Error Screen or Snackbar
    if (!showLoading && uiState.error != null) {
        // Error Screen
        if (lazyRideHistoryItems.isEmpty()) {
            // This screen shows only when loading has finished, an error is set and there are no
            // items. Retry refreshes the paging items and does nothing when they are null.
            ErrorScreen(
                modifier = Modifier.fillMaxSize(),
                image = R.drawable.img_error,
                description = supportRideHistoryTextResource.error,
                errorRetryAction = ErrorRetryAction(
                    message = supportRideHistoryTextResource.error,
                    buttonText = supportRideHistoryTextResource.rootRetryActionTitle
                ),
                onRetry = {
                    lazyRideHistoryItems?.refresh()
                }
            )
        } else {
            // When items are already shown, the error appears as a snackbar instead, so the loaded
            // rows stay visible. Dismissing it calls onErrorDismissed.
            SnackbarInApp(
                message = supportRideHistoryTextResource.error,
                type = SnackbarInAppType.Error,
                showSnackbar = true,
                onDismiss = {
                    onErrorDismissed()
                },
            )
        }
    }

    //Empty State
    if (uiState.page == 1 && lazyRideHistoryItems.isEmpty() && uiState.error == null && !showLoading) {
        // The empty state needs all of: the first page, no items, no error, and loading finished.
        EmptyScreen(
            modifier = Modifier.fillMaxSize(),
            image = SupportR.drawable.ic_img_car,
            title = supportRideHistoryTextResource.rideHistoryEmptyStateMessage,
            description = supportRideHistoryTextResource.error
        )
    }
}
