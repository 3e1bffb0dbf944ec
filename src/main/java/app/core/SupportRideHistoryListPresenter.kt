/*
 * Renders the support ride-history screen: a collapsing toolbar with a back action wraps a body
 * that turns a paged flow of rides and a UI state into loading, list, error or empty views. The
 * body collects the paging flow into lazy items, and it counts as loading while either the pager's
 * first load or uiState.loading is pending. Tapped rows hand their ride to the caller, and rides
 * that share a humanReadableID are reported as a non-fatal error. Errors are shown as a
 * full-screen retry when there are no items and as a dismissible snackbar otherwise.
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
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.dimensionResource
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import cab.snapp.driver.common.R as CommonR
import cab.snapp.driver.common.exceptions.DuplicateItemException
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.support.R
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import kotlinx.coroutines.flow.Flow
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import javax.inject.Provider

@Composable
fun SupportRideHistoryListScreen(
    uiState: SupportRideHistoryListUiState,
    backButtonClick: () -> Unit,
    rideItemClick: (RideHistoryInfo) -> Unit,
    onErrorDismissed: () -> Unit,
    pagingData: Flow<PagingData<RideHistoryInfo>>?
) {
    // One state object is shared by the scaffold, the toolbar shadow modifier and the app bar, so
    // all three follow the same collapse progress.
    val scaffoldState = rememberCollapsingToolbarScaffoldState()

    CollapsingToolbarScaffold(
        modifier = Modifier.background(MaterialTheme.colors.background),
        state = scaffoldState,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        toolbarModifier = Modifier.collapsingToolbarShadow(state = scaffoldState),
        toolbar = {
            CollapsingAppbar(
                title = supportRideHistoryListTextResource.profileSupportRidesHistory,
                state = scaffoldState,
                onBack = backButtonClick
            )
        },
        body = {
            Box {
                SupportRideHistoryBody(
                    uiState,
                    rideItemClick,
                    onErrorDismissed,
                    pagingData
                )
            }
        }
    )
}

@Composable
fun SupportRideHistoryBody(
    uiState: SupportRideHistoryListUiState,
    rideItemClick: (RideHistoryInfo) -> Unit,
    onErrorDismissed: () -> Unit,
    pagingData: Flow<PagingData<RideHistoryInfo>>?
) {
    // A null flow leaves the items null, so the list below is never drawn and only the loading,
    // error or empty branches can show.
    val supportRideHistoryItems = pagingData?.collectAsLazyPagingItems()
    val isLoading = PagingItemsHelper.hasInitialLoading(supportRideHistoryItems) || uiState.loading
    if (isLoading)
        // The body sits in a Box, so the shimmer is stacked with whatever the later branches draw
        // in the same pass.
        LoadingScreen(shimmerLoadingContent = { RideHistoryLoadingItem() }, 9)

    // itemSnapshotList.items holds only loaded rides and leaves out placeholders, so the duplicate
    // check sees real data only.
    supportRideHistoryItems?.itemSnapshotList?.items?.takeIf { it.isNotEmpty() }?.let { items ->
        val uniqueItems = remember(items) { items.distinctBy { it.humanReadableID } }
        // Keying on the items makes the log run once per new snapshot instead of on every
        // recomposition.
        LaunchedEffect(items) {
            if (uniqueItems.size != items.size) {
                CrashlyticsDelegate.providerCrashlytics.logNonFatalException(
                    CrashlyticsLevel.ERROR,
                    DuplicateItemException(message = "Duplicate item in Support Ride History List Unit , SupportRideHistoryListPresenter: 209"),
                )
            }
        }
    }

    if (supportRideHistoryItems != null && supportRideHistoryItems.itemCount != 0) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(count = supportRideHistoryItems.itemCount) { index ->
                val item = supportRideHistoryItems[index]
                // Placeholders and rides with a null or blank humanReadableID produce no row and
                // take no space.
                if (item != null && item.humanReadableID.isNullOrBlank().not()) {
                    Row(
                        modifier = Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = rememberRipple(),
                                onClick = {
                                    rideItemClick.invoke(item)
                                }
                            )
                            .padding(top = dimensionResource(R.dimen.padding_large)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RideItem(
                            ride = item,
                            statusImage = supportRideHistoryListTextResource.statusImage,
                            allowedRideCancellation = supportRideHistoryListTextResource.allowedRideCancellation,
                            cancelTitle = supportRideHistoryListTextResource.rideHistoryItemCancelled,
                            currencyText = supportRideHistoryListTextResource.driverInfoCurrency,
                            inFinalDestinationLabel = supportRideHistoryListTextResource.rideHistoryItemFirstDestinationInExtraLabel,
                            inIntermediateDestinationLabel = supportRideHistoryListTextResource.rideHistoryItemFirstDestinationLabel,
                            inDestinationLabel = supportRideHistoryListTextResource.rideHistoryItemSecondDestinationLabel,
                            destinationDirection = supportRideHistoryListTextResource.arrowBack
                        )
                    }
                }
            }
        }
    }

    // Errors wait until loading is over, so a retry in progress shows the shimmer instead of an
    // error.
    if (isLoading.not() && uiState.error != null) {
        if (PagingItemsHelper.isEmpty(supportRideHistoryItems)) {
            ErrorScreen(
                modifier = Modifier.fillMaxSize(),
                CommonR.drawable.img_error,
                supportRideHistoryListTextResource.error,
                ErrorScreenAction(
                    supportRideHistoryListTextResource.error,
                    supportRideHistoryListTextResource.rootRetryActionTitle
                ),
                { supportRideHistoryItems?.retry() }
            )
        } else {
            SnackbarInApp(
                message = supportRideHistoryListTextResource.error,
                type = SnackbarInAppType.Error,
                showSnackbar = true,
                onDismiss = onErrorDismissed
            )
        }
    }

    // The empty state needs all four conditions. Page 2 with no items, or any pending error or
    // load, shows no empty screen.
    if (uiState.page == 1 && PagingItemsHelper.isEmpty(supportRideHistoryItems) && uiState.error == null && isLoading.not()) {
        EmptyScreen(
            modifier = Modifier.fillMaxSize(),
            image = R.drawable.ic_img_car,
            title = supportRideHistoryListTextResource.rideHistoryEmptyStateMessage,
            description = supportRideHistoryListTextResource.error
        )
    }
}

@Composable
private fun SetRideListStatusBarColor(windowPreferencesProvider: Provider<WindowPreferencesApplier>) {
    // The color is read during composition because the theme accessor is used there, and the
    // effect keyed on Unit applies it once when the screen enters composition.
    val statusBarColor = AppTheme.extraColors.gray02.toArgb()
    LaunchedEffect(key1 = Unit) {
        // The provider is resolved only inside the effect, and the safe call skips applying
        // preferences when it returns null.
        windowPreferencesProvider.get()?.applyWindowPreferences(StatusBarStyle.StatusBarColor(color = statusBarColor))
    }
}
