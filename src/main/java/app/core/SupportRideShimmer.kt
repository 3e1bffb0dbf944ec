package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import cab.snapp.driver.support.R as SupportR

/** [count] grey copies of [item] in a row, standing for the ride tiles while they load. */
@Composable
fun SupportRideShimmer(item: @Composable () -> Unit, count: Int) {
    Row {
        repeat(count) {
            Box(
                modifier = Modifier
                    .padding(start = dimensionResource(id = SupportR.dimen.margin_medium))
                    .background(AppTheme.extraColors.gray02)
            ) {
                item()
            }
        }
    }
}
