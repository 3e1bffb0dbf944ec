/*
 * Renders one row that pairs a gray eye icon with the text from the confidential_opinion string
 * resource. It takes no parameters, so the spacing, size and colour all come from shared
 * dimensions and AppTheme.
 */
package app.core

import app.core.TextSizeHelper.getTextSp
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cab.snapp.driver.common.R.dimen
import cab.snapp.driver.ride.R.drawable
import cab.snapp.driver.ride.R.string

@Composable
fun RatingPrivacyMessage() {
    // Top padding uses margin_large and bottom uses margin_small. The children are centred
    // vertically so that the icon lines up with the text.
    Row(
        modifier = Modifier.padding(
            top = dimensionResource(dimen.margin_large),
            bottom = dimensionResource(dimen.margin_small)
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null contentDescription marks the icon as decorative. The size reuses a dimension
        // from the ride module, and padding_xsmall, applied after size, shrinks the glyph inside
        // that box.
        Icon(
            painter = painterResource(drawable.ic_eye_icon),
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(cab.snapp.driver.ride.R.dimen.in_ride_refresh_loading_size))
                .padding(dimensionResource(dimen.padding_xsmall)),
            tint = AppTheme.extraColors.gray06
        )
        // getTextSp turns the dimension into the font size, which overrides only body1's size. The
        // colour matches the icon tint.
        Text(
            text = stringResource(string.confidential_opinion),
            style = MaterialTheme.typography.body1,
            fontSize = getTextSp(dimensionResource(dimen.font_size_medium)),
            color = AppTheme.extraColors.gray06
        )
    }
}
