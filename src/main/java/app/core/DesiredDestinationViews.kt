/*
 * Compose pieces of the desired-destination map screen: a round back button, a 48 dp my-location
 * button, the pair of main buttons, the row of favourite places with its trailing add tile, and a
 * loading spinner. Labels come from getDesiredDestinationMainText, which casts
 * LocalDehkhodaTexts.current and falls back to a default DesiredDestinationMainText when the
 * current value isn't one. MainButtonView and FavoritePlaceView emit nothing while isVisible is
 * false, so callers hide them by flag. sizeRoundPx rounds a Dp to whole pixels with the current
 * density, e.g. 10.dp at density 2.75 is 27.5 px, which becomes 28.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cab.snapp.driver.R
import cab.snapp.driver.desireddestination.units.main.dehkhoda.DesiredDestinationMainText
import kotlin.math.roundToInt

/** The desired-destination main texts of the enclosing TextContainer (empty ones outside it). */
@Composable
fun getDesiredDestinationMainText(): DesiredDestinationMainText =
    LocalDehkhodaTexts.current as? DesiredDestinationMainText ?: DesiredDestinationMainText()

/** [size] in whole pixels of this screen. */
@Composable
fun sizeRoundPx(size: Dp): Int = with(LocalDensity.current) { size.toPx().roundToInt() }

/** The screen's back button; it leaves the favourites first (see the interactor's back). */
@Composable
fun BackView(mainButtonState: UiState, onBackClicked: () -> Unit) {
    // RoundedCornerShape(50) means 50 percent corners, so the background behind the icon is a
    // circle on a square button; clicks go straight to onBackClicked.
    IconButton(onClick = onBackClicked, modifier = Modifier.background(MaterialTheme.colors.background, RoundedCornerShape(50))) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = MaterialTheme.colors.onBackground)
    }
}

/** The button that brings the map back to the driver. */
@Composable
fun MyLocationView(modifier: Modifier = Modifier, onMyLocationClicked: () -> Unit) {
    // The caller's modifier comes first in the chain, then the button is made 48 dp square on the
    // background colour.
    FloatingActionButton(onClick = onMyLocationClicked, modifier = modifier.size(48.dp), backgroundColor = MaterialTheme.colors.background) {
        Icon(painterResource(R.drawable.ic_my_location_24), contentDescription = null, tint = MaterialTheme.colors.primary)
    }
}

/** Sets the point under the pin as the destination, or opens the favourite places. */
@Composable
fun MainButtonView(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    isVisible: Boolean,
    isEnabled: Boolean,
    onMainButtonEnabledFavoritePlaceClicked: () -> Unit,
    onMainButtonEnabledDesiredDestinationClicked: () -> Unit,
) {
    // Returning before any emission leaves no node at all, so the column and its spacing disappear
    // rather than staying blank.
    if (!isVisible) return
    // Read during composition; outside a provider of DesiredDestinationMainText both buttons get
    // the default texts.
    val texts = getDesiredDestinationMainText()
    // spacedBy puts 8 dp only between the two buttons, not above or below them.
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Both buttons take isEnabled, so disabling blocks setting the destination and opening
        // favourites together.
        Button(
            onClick = onMainButtonEnabledDesiredDestinationClicked,
            enabled = isEnabled,
            modifier = Modifier.fillMaxWidth().height(dimensionResource(id = cab.snapp.driver.common.R.dimen.button_height)),
        ) {
            Text(text = texts.desiredButtonSetText, fontWeight = FontWeight.Bold)
        }
        OutlinedButton(onClick = onMainButtonEnabledFavoritePlaceClicked, enabled = isEnabled, modifier = Modifier.fillMaxWidth()) {
            Text(text = texts.desiredButtonAddFavDestination)
        }
    }
}

/** The driver's favourite places in a row, with the add item last; a long press starts removing. */
@Composable
fun FavoritePlaceView(
    isVisible: Boolean,
    favoritePlaceList: List<FavoritePlace>,
    isMapClickable: Boolean,
    onFavoritePlaceItemClicked: (FavoritePlace) -> Unit,
    onFavoriteItemLongedClicked: () -> Unit,
    onFavoritePlaceItemAddClicked: () -> Unit,
) {
    // Same early return as MainButtonView: nothing is laid out while hidden, the add tile
    // included.
    if (!isVisible) return
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // LazyRow keys must be unique, so each place needs a distinct id, or, where id is null, a
        // name no other key repeats; a stable key keeps an item's state with its place when the
        // list changes.
        items(favoritePlaceList, key = { it.id ?: it.name }) { place ->
            FavoritePlaceItemView(place, isMapClickable, onFavoritePlaceItemClicked, onFavoriteItemLongedClicked)
        }
        // The add tile is emitted after the places even when the list is empty, so an empty list
        // shows the tile alone.
        item {
            // Sized like a favourite item in width and like the main button in height, from the
            // same button_height dimen MainButtonView uses.
            Box(
                modifier = Modifier
                    .width(dimensionResource(id = cab.snapp.driver.desireddestination.R.dimen.favorite_place_item_width))
                    .height(dimensionResource(id = cab.snapp.driver.common.R.dimen.button_height))
                    .background(MaterialTheme.colors.background, RoundedCornerShape(8.dp))
                    .clickable(onClick = onFavoritePlaceItemAddClicked),
                contentAlignment = Alignment.Center,
            ) {
                Text(text = "+", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.h6)
            }
        }
    }
}

/** The screen waits for the server. */
@Composable
fun DesiredDestinationLoading() {
    Box(modifier = Modifier.size(48.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}
