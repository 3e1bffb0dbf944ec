/*
 * Renders an action button's label from the ride state and active flag. The label is centred,
 * bold, white, limited to one line and spans the full width. Its text size is bounded by two
 * dimension resources.
 */
package app.core

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import cab.snapp.driver.common.R
import cab.snapp.driver.ride.units.inride.models.RideState

@Composable
fun ActionButtonLabel(rideState: RideState, isActive: Boolean) {
    val text = getTextOfActionButton(
        rideState,
        isActive,
    )
    // The min and max text sizes come from small-button dimension resources, turned into sp by
    // getTextSp; AutoResizeText receives them together in an AutoResizeConfig.
    AutoResizeText(
        text = text,
        config = AutoResizeConfig(
            minTextSp = dimensionResource(id = R.dimen.button_small_min_text_size).getTextSp(),
            maxTextSp = dimensionResource(id = R.dimen.button_small_max_text_size).getTextSp(),
        ),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = MaterialTheme.typography.button.copy(color = Color.White, fontWeight = FontWeight.Bold)
    )
}
