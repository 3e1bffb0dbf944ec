/*
 * Draws the vehicle-info section of the edit-profile screen: a full-height column on the theme
 * background that holds one tappable row and a divider below it. The row shows the edit-vehicle
 * title and a chevron pushed to the far end. While the car-specs status is PENDING, the row also
 * shows a wait-for-confirmation badge, and the same status switches off the row's click handler.
 * Otherwise a tap calls the supplied callback, so navigation stays with the caller.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import cab.snapp.driver.common.R.dimen
import cab.snapp.driver.models.dataAccessLayer.entities.EditProfileInfoStatusEnum
import cab.snapp.driver.profile.R.drawable
import cab.snapp.driver.profile.R.string

@Composable
fun EditVehicleInfoBody(
    uiState: EditVehicleInfoUiState,
    onEditCarSpecsFunction: () -> Unit
) {
    val theme = MaterialTheme
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(theme.colors.background)
    ) {
        // Clicks are disabled only for PENDING: with PENDING the tap is ignored, and with any
        // other status it reaches onEditCarSpecsFunction.
        Column(
            modifier = Modifier
                .clickable(
                    enabled = uiState.onSetCarSpecsStatus != EditProfileInfoStatusEnum.PENDING,
                    onClick = { onEditCarSpecsFunction() }
                )
        ) {
            Row(Modifier.fillMaxWidth().padding(
                horizontal = dimensionResource(dimen.radius_standard),
                vertical = dimensionResource(dimen.radius_large)
            ),
                verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = getEditVehicleInfoTexts().editUserInformationEditVehicleInfo,
                    modifier = Modifier
                        .padding(start = dimensionResource(dimen.radius_xsmall)),
                    style = theme.typography.h3
                )
                // The weighted spacer takes all leftover width, which pushes the chevron and any
                // badge to the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painterResource(drawable.ic_chevron_left_24dp),
                    stringResource(string.chevron_left),
                    tint = AppTheme.extraColors.gray05
                )
                // This is the same test as the click guard above, so the badge appears exactly
                // when the row stops responding to taps.
                if (uiState.onSetCarSpecsStatus == EditProfileInfoStatusEnum.PENDING){
                    Spacer(Modifier.width(dimensionResource(dimen.radius_standard)))
                    // Clip comes before background so the gray fill follows the rounded corners,
                    // and padding comes last so the text stays inset inside the fill.
                    Text(
                        text = getEditVehicleInfoTexts().carInfoWaitToConfirm,
                        modifier = Modifier
                            .clip(RoundedCornerShape(dimensionResource(dimen.margin_small_2)))
                            .background(AppTheme.extraColors.gray01)
                            .padding(dimensionResource(dimen.margin_xsmall)),
                        style = theme.typography.subtitle1,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
        // The divider sits outside the clickable column, so it is not part of the tap area, and
        // its horizontal padding matches the row's inset.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(dimen.radius_standard),
                    end = dimensionResource(dimen.radius_standard)
                )
                .background(AppTheme.extraColors.gray03)
                .align(Alignment.CenterHorizontally)
        )
    }
}
