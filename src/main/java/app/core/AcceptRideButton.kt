package app.core

import android.text.TextUtils
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import cab.snapp.driver.common.R
import java.util.Locale

/**
 * Button for accepting a ride offer, with a progress based on the offer's time to live.
 *
 * @param offer The ride offer whose time to live and creation time drive the progress.
 * @param onAcceptRide The lambda that will be invoked when user clicks on the button.
 */
@Composable
fun AcceptRideButton(offer: OfferEntity, onAcceptRide: () -> Unit) {
    // Set to true on click and never reset in this function, so the button stays in its loading
    // state until it leaves composition.
    val (isLoading, setIsLoading) = remember {
        mutableStateOf(false)
    }

    // Converts the time to live to milliseconds to match the elapsed time, e.g. 30 becomes 30000.
    // It is recomputed only when the time to live changes.
    val progressStart: Int = remember(offer.offerTimeToLive) { offer.offerTimeToLive * 1000 }
    // Remembered without a key, so elapsed time is measured once on first composition, e.g.
    // created 5000 ms earlier gives 5000.
    val progressCurrent: Int =
        remember { (System.currentTimeMillis() - offer.creationTime).toInt() }

    VionaButton(
        isLoading = isLoading,
        onClick = {
            setIsLoading(true)
            onAcceptRide()
        },
        modifier = Modifier
            .height(dimensionResource(R.dimen.button_height_medium))
            .padding(bottom = dimensionResource(R.dimen.padding_standard))
            .fillMaxWidth(),
        enabled = true,
        hasProgress = true,
        progressStart = progressStart,
        progressCurrent = progressCurrent,
        containerColor = MaterialTheme.colors.primary,
        layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()),
        contentColor = AppTheme.components.button.secondary(),
    ) {
        Text(text = stringResource(id = R.string.accept))
    }
}
