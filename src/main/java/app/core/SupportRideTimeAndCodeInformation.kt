/*
 * Draws a ride's detail block as one column: the creation time, the human-readable code, a price,
 * and a support text that works as a button. A null ride or null fields give empty texts rather
 * than a failure.
 */
package app.core

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo

/**
 * The ride's time, its code (a long press copies it), what it cost (or the driver's net income)
 * and the button that asks support about it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SupportRideTimeAndCodeInformation(
    uiState: SupportRideDetailsUiState,
    info: RideHistoryInfo?,
    onSupportButtonClicks: () -> Unit,
    onRideCodeLongClick: (String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = info?.createdAt.orEmpty(), color = AppTheme.extraColors.gray07)
        // combinedClickable needs an onClick, so a no-op is given. The long press passes the code
        // on, and passes nothing when the code is null.
        Text(
            text = info?.humanReadableID.orEmpty(),
            modifier = Modifier.combinedClickable(onClick = {}, onLongClick = { info?.humanReadableID?.let(onRideCodeLongClick) }),
            color = AppTheme.extraColors.inverse,
        )
        // showNetPrice picks netIncome over finalPrice. With a null ride or a null amount, the
        // price text is empty.
        val price = if (uiState.showNetPrice) info?.netIncome else info?.finalPrice
        Text(text = price?.formatDouble().orEmpty(), color = AppTheme.extraColors.inverse)
        // The support text takes no clicks while isSupportButtonLoading is true, so it cannot be
        // clicked again until that loading ends.
        Text(
            text = supportRideDetailsTextResource.rideHistoryDetailsTitle,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).combinedClickable(enabled = !uiState.isSupportButtonLoading, onClick = onSupportButtonClicks),
            color = AppTheme.extraColors.primary,
        )
    }
}
