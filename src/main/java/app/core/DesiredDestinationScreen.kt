/*
 * Builds a full-screen destination picker with a back control, a centred map pin, and a bottom
 * column holding a my-location button above a slot that shows either the main button or the
 * favourite-place list. All state arrives as parameters and every user action leaves through a
 * callback, so the caller owns the state and recomposes this body to change it. The value of
 * mainButtonState decides which bottom view is visible: Loading shows the main button and Idle
 * shows the favourites. Any other state value passes false visibility to both. isMapClickable
 * controls both the box's tap handling and the favourites list.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import cab.snapp.driver.common.R

@Composable
internal fun DesiredDestinationBody(
    mainButtonEnabled: Boolean,
    mainButtonState: UiState,
    favoritePlaceList: List<FavoritePlace>,
    isMapClickable: Boolean,
    onPinClicked: () -> Unit,
    onMyLocationClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onFavoriteItemClicked: (FavoritePlace) -> Unit,
    onFavoriteItemLongedClicked: () -> Unit,
    onFavoritePlaceItemAddClicked: () -> Unit,
    onMainButtonFavoritePlaceClicked: () -> Unit,
    onMainButtonEnabledDesiredDestinationClicked: () -> Unit,
    onMapClicked: () -> Unit,
) {
    // The outer box is the map tap area. conditional receives isMapClickable and a block that adds
    // a click handler calling onMapClicked.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(id = R.dimen.padding_medium))
            .conditional(isMapClickable, {
                // With indication set to null, a tap draws no ripple. remember keeps one
                // interaction source across recompositions instead of making a new one each time.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onMapClicked,
                )
            }),
    ) {
        // BackView also receives mainButtonState, so it can react to the current state as well as
        // reporting back taps.
        BackView(
            mainButtonState = mainButtonState,
            onBackClicked = onBackClicked
        )
        // While mainButtonState is Loading, pin taps are swallowed, so onPinClicked fires only in
        // the other states.
        DesiredDestinationMapPin(
            modifier = Modifier.wrapContentSize().align(Alignment.Center),
            onPinClicked = {
                if (mainButtonState != UiState.Loading) onPinClicked()
            }
        )
        // The column is anchored to the bottom edge and spans the full width. Its children stack
        // from the top, so the my-location button sits directly above the button or list slot.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)
        ) {
            // Inside the column, the my-location button is pushed to the end edge, not centred
            // like the other children.
            MyLocationView(
                modifier = Modifier.align(Alignment.End),
                onMyLocationClicked = onMyLocationClicked
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_medium)))

            // The main button and the favourites list share this box and are drawn on top of each
            // other. Their isVisible flags, both derived from mainButtonState, decide which one
            // shows.
            Box(modifier = Modifier.fillMaxWidth()) {
                // Shown in the plain (Loading) state, where the favourites are not; isLoading
                // mirrors UiState.Loading.
                MainButtonView(
                    isLoading = mainButtonState == UiState.Loading,
                    onMainButtonEnabledFavoritePlaceClicked = onMainButtonFavoritePlaceClicked,
                    onMainButtonEnabledDesiredDestinationClicked = onMainButtonEnabledDesiredDestinationClicked,
                    isVisible = mainButtonState == UiState.Loading,
                    isEnabled = mainButtonEnabled
                )

                // Visible only in the Idle state. isMapClickable is passed through so the list
                // follows the same flag as the map's tap handling.
                FavoritePlaceView(
                    isVisible = mainButtonState == UiState.Idle,
                    favoritePlaceList = favoritePlaceList,
                    isMapClickable = isMapClickable,
                    onFavoritePlaceItemClicked = onFavoriteItemClicked,
                    onFavoriteItemLongedClicked = onFavoriteItemLongedClicked,
                    onFavoritePlaceItemAddClicked = onFavoritePlaceItemAddClicked
                )
            }
        }
    }
}
