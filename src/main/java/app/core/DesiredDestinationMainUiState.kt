/*
 * Immutable Compose screen state: visibility flags, main button state, favorite places, dialog
 * states and screen text. The defaults give the initial screen, with every view and dialog hidden,
 * the button Loading and no error; changes come through copy.
 */
package app.core

import androidx.compose.runtime.Stable
import cab.snapp.driver.desireddestination.units.main.dehkhoda.DesiredDestinationMainText

/**
 * Stable lets Compose skip recomposing readers when an equal state instance is passed in.
 */
@Stable
data class DesiredDestinationMainUiState(
    val showMyLocationView: Boolean = false,
    val showLoadingView: Boolean = false,
    val showDeleteView: Boolean = false,
    val mainButtonState: UiState = UiState.Loading,
    val favoritePlaceList: List<FavoritePlace> = emptyList(),
    val desiredRideLimitExceededDialog: DialogState = DialogState(),
    val favoritePlaceLimitExceededDialog: DialogState = DialogState(),
    val showConfirmedSavingFavoritePlaceDialog: Boolean = false,
    val showConfirmedRemovingFavoritePlaceDialog: Boolean = false,
    val showGetFavoritePlaceNameDialog: Boolean = false,
    val errorMessage: String? = null,
    val desiredDestinationMainText: DesiredDestinationMainText = DesiredDestinationMainText(),
)
