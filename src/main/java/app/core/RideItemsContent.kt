/*
 * Builds the LazyColumn content for ride history: one clickable row per loaded ride, leaving out
 * rides without a readable ID.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.ridehistory.R

/**
 * Returns a lambda instead of emitting items, so the caller hands it straight to LazyColumn;
 * itemCount is read when that lambda runs.
 */
internal fun RideItemsContent(
    items: LazyPagingItems<RideHistoryInfo>,
    onRideItemClick: (RideHistoryInfo) -> Unit,
    uiState: RideHistoryUiState,
): LazyListScope.() -> Unit = {
    items(count = items.itemCount) { index ->
        val item = items[index]
        // items[index] is null for a not-yet-loaded placeholder, which still counts toward
        // itemCount but renders nothing.
        if (item != null) {
            val itemIdIsEmpty = item.humanReadableID.isNullOrBlank()
            // Rides with a null or blank ID keep their slot index but draw nothing and cannot be
            // clicked.
            if (!itemIdIsEmpty) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            onClick = { onRideItemClick(item) }
                        )
                        .padding(top = dimensionResource(id = R.dimen.padding_large))
                ) {
                    RideItem(
                        item = item,
                        uiState = uiState
                    )
                }
            }
        }
    }
}
