package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import cab.snapp.driver.common.R.dimen
import cab.snapp.driver.ride.R.drawable
import cab.snapp.driver.ride.R.string

/**
 * Displays an info icon next to the text telling that the net price is temporarily disabled,
 * laid out in a horizontal row.
 *
 * @param modifier [Modifier] to be applied to the root Row composable. Default is [Modifier].
 */
@Composable
fun PriceInfoToast(modifier: Modifier = Modifier) {
    // Alignment.Top keeps the icon level with the first text line when the message wraps onto
    // several lines.
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        // Info icon for price toast
        Image(
            painter = painterResource(id = drawable.ic_gross_info_toast_blue),
            contentDescription = stringResource(id = string.info_price_toast),
            modifier = Modifier
                .width(dimensionResource(id = dimen.icon_size_standard))
                .height(dimensionResource(id = dimen.icon_size_standard)),
        )
        // Horizontal padding spaces the text from the icon and from the row's end. Vertical
        // padding is zero so the text's first line stays level with the icon.
        Text(
            text = inRideOfferTexts.netPriceTemporaryDisabled,
            modifier = Modifier.padding(horizontal = dimensionResource(id = dimen.padding_medium), vertical = 0.dp),
            style = MaterialTheme.typography.h5.copy(color = AppTheme.extraColors.gray08),
        )
    }
}
