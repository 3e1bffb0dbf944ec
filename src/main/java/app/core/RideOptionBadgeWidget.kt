/*
 * Draws ride option badges as rounded rows of an optional icon and caption text. Two invoke
 * overloads let the object be called like a composable. The group function picks the option texts
 * that apply to a ride and draws each one through the text overload, with the surface colour and
 * no icon.
 */
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The small rounded badges a ride's options show (traffic zone, pollution zone, round trip, waiting). */
object RideOptionBadgeWidget {

    /** An icon badge whose text is only its content description. */
    @Composable
    operator fun invoke(
        painter: Painter,
        contentDescription: String,
        colorFilter: ColorFilter?,
        paddingValues: PaddingValues,
        modifier: @Composable () -> Modifier = { Modifier },
    ) {
        // clip comes before background, so the fill has the 8 dp rounded corners, and padding
        // comes after, so the spacing lies inside the fill. The caller's modifier is applied
        // outside both.
        Row(
            modifier = modifier()
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colors.surface)
                .padding(paddingValues),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The image has no description of its own because the text beside it says the same
            // thing.
            Image(painter = painter, contentDescription = null, colorFilter = colorFilter, modifier = Modifier.size(16.dp))
            // Despite its name, contentDescription is shown here as the badge's visible caption.
            Text(text = contentDescription, style = MaterialTheme.typography.caption, color = MaterialTheme.colors.onBackground)
        }
    }

    /** A badge of [text] with an optional [icon] (a drawable id) before it. */
    @Composable
    operator fun invoke(
        icon: Int?,
        text: String,
        modifier: Modifier = Modifier,
        contentColor: Color,
        background: Color,
        contentPadding: PaddingValues,
        colorFilter: ColorFilter?,
        textAlign: TextAlign?,
        textModifier: RowScope.() -> Modifier = { Modifier },
    ) {
        // Same order as above: the caller's modifier first, then the rounded clip, the fill and
        // the inner padding.
        Row(
            modifier = modifier.clip(RoundedCornerShape(8.dp)).background(background).padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // A null icon leaves just the text, with nothing kept in its place.
            if (icon != null) {
                // painterResource needs a drawable resource id, so icon must be one when it is not
                // null.
                Image(painter = painterResource(icon), contentDescription = null, colorFilter = colorFilter, modifier = Modifier.size(16.dp))
            }
            // textModifier runs in the row's scope, so callers can give the text a RowScope
            // modifier such as weight.
            Text(text = text, color = contentColor, textAlign = textAlign, style = MaterialTheme.typography.caption, modifier = textModifier())
        }
    }

    /** The badges of [rideOptionsEntity] in a row: traffic, pollution, round trip and [rideWaitingText]. */
    @Composable
    fun RideOptionBadgeGroupWidget(
        rideWaitingText: String?,
        rideOptionsEntity: RideOptionsEntity,
        modifier: Modifier = Modifier,
        rideOptionBadgesText: RideOptionBadgesText,
    ) {
        // Each takeIf gives its text only when its flag is true, and listOfNotNull drops the rest,
        // including a null rideWaitingText. Example: a round trip with waiting gives
        // [returnToOrigin, rideWaitingText], in this fixed order.
        val badges = listOfNotNull(
            rideOptionBadgesText.trafficPlan.takeIf { rideOptionsEntity.isInTrafficZone },
            rideOptionBadgesText.pollutionReductionPlan.takeIf { rideOptionsEntity.isInPollutionControlZone },
            rideOptionBadgesText.returnToOrigin.takeIf { rideOptionsEntity.isRoundTrip },
            rideWaitingText.takeIf { rideOptionsEntity.hasWaiting },
        )
        // With no badges, no Row is composed, so the caller's modifier takes up no space.
        if (badges.isEmpty()) return
        Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            badges.forEach {
                // The named icon argument exists only on the text overload, so this call resolves
                // to that one.
                invoke(
                    icon = null,
                    text = it,
                    contentColor = MaterialTheme.colors.onBackground,
                    background = MaterialTheme.colors.surface,
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
                    colorFilter = null,
                    textAlign = null,
                )
            }
        }
    }
}
