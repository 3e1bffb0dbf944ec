/*
 * Draws a tappable destination pin image inside a Box that takes the caller's modifier, and passes
 * each tap to onPinClicked.
 */
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import cab.snapp.driver.common.R

@Composable
fun DesiredDestinationMapPin(modifier: Modifier = Modifier, onPinClicked: () -> Unit) {
    Box(modifier = modifier) {
        // The bottom padding equals the image size, so the Box is twice the image's height and the
        // image's bottom edge lies at the Box's vertical middle; indication = null means a tap
        // shows no press feedback.
        Image(
            modifier = Modifier
                .padding(bottom = dimensionResource(id = R.dimen.button_min_size))
                .size(dimensionResource(id = R.dimen.button_min_size))
                .clickable(indication = null, interactionSource = MutableInteractionSource(), onClick = onPinClicked),
            painter = painterResource(id = cab.snapp.driver.desireddestination.R.drawable.ic_favorite_destination_selector),
            contentDescription = null
        )
    }
}
