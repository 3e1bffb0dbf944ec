/*
 * Renders at most one badge for an offer: the distance to origin when it is positive, otherwise
 * the ETA in minutes, otherwise nothing. Each shown value is remembered against its own offer
 * field, so the division and Arabic-digit conversion rerun only when that field changes. Both
 * badges share tint and padding and differ only in icon and description template.
 */
package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import cab.snapp.driver.ride.R

@Composable
fun OfferDistanceToDestinationTarget(offer: OfferEntity) {
    val shouldBePrepared = remember(offer.originDistance, offer.originEta) {
        (offer.originDistance ?: 0) > 0 || offer.originEta != null
    }
    // Exits when neither value can produce a badge, so a zero or negative distance with no ETA
    // renders nothing.
    if (!shouldBePrepared) return

    // ETA arrives in seconds and is shown in minutes
    val formattedEta: String? = remember(offer.originEta) {
        // An ETA of zero still produces text, since only a null ETA is skipped here.
        offer.originEta?.let { (it / 60).toString().convertToArabicNumber() }
    }

    val distance: String? = remember(offer.originDistance) {
        // A non-positive distance becomes null, so an offer with distance 0 and an ETA present
        // falls through to the ETA badge.
        offer.originDistance?.takeIf { it > 0 }?.toString()?.convertToArabicNumber()
    }

    when {
        // The distance badge takes priority whenever originDistance is positive, even if an ETA is
        // also present.
        distance != null -> {
            // The description fills the distance into the in-ride offer text template, so
            // accessibility services announce the actual number.
            RideOptionBadgeWidget(
                painter = painterResource(R.drawable.ic_kilometer_24dp),
                contentDescription = String.format(
                    getInRideOfferTexts().inRideOfferDestinationToOriginDistance,
                    distance,
                ),
                colorFilter = ColorFilter.tint(MaterialTheme.colors.onBackground),
                paddingValues = PaddingValues(
                    horizontal = dimensionResource(cab.snapp.driver.common.R.dimen.margin_small),
                    vertical = dimensionResource(cab.snapp.driver.common.R.dimen.margin_xsmall),
                ),
                modifier = { Modifier.wrapContentWidth() },
            )
        }
        formattedEta != null -> RideOptionBadgeWidget(
            painter = painterResource(R.drawable.ic_time_24dp),
            contentDescription = String.format(
                getInRideOfferTexts().inRideOfferDestinationToOriginEta,
                formattedEta,
            ),
            colorFilter = ColorFilter.tint(MaterialTheme.colors.onBackground),
            paddingValues = PaddingValues(
                horizontal = dimensionResource(cab.snapp.driver.common.R.dimen.margin_small),
                vertical = dimensionResource(cab.snapp.driver.common.R.dimen.margin_xsmall),
            ),
            modifier = { Modifier.wrapContentWidth() },
        )
    }
}
