/*
 * Describes each change to the main screen's state as a function that returns a copy of the state
 * with one field set. The interactor and the data provider apply them with uiState.update. For
 * example, UpdateFavoritePlaceLimitDialogView(true, msg) replaces favoritePlaceLimitExceededDialog
 * with DialogState(true, msg) and leaves every other field as it was.
 */
package app.core

import cab.snapp.driver.desireddestination.units.main.dehkhoda.DesiredDestinationMainText

/** The changes the desired-destination main interactor makes to its screen's state. */
sealed class DesiredDestinationMainUiUpdate : (DesiredDestinationMainUiState) -> DesiredDestinationMainUiState {
    /**
     * Hiding the dialog also drops the name typed into it on the screen.
     */
    data class UpdateGetFavoritePlaceNameDialogView(val visible: Boolean) : DesiredDestinationMainUiUpdate() {
        override fun invoke(state: DesiredDestinationMainUiState) = state.copy(showGetFavoritePlaceNameDialog = visible)
    }

    /**
     * The screen also uses this flag to decide whether the map takes clicks.
     */
    data class UpdateDeleteDesiredDestinationView(val visible: Boolean) : DesiredDestinationMainUiUpdate() {
        override fun invoke(state: DesiredDestinationMainUiState) = state.copy(showDeleteView = visible)
    }

    /** The screen waits (its controls disabled) while [loading]. */
    data class UpdateDisableDesiredDestinationView(val loading: Boolean) : DesiredDestinationMainUiUpdate() {
        override fun invoke(state: DesiredDestinationMainUiState) = state.copy(showLoadingView = loading)
    }

    data class UpdateConfirmSavingDialogView(val visible: Boolean) : DesiredDestinationMainUiUpdate() {
        override fun invoke(state: DesiredDestinationMainUiState) = state.copy(showConfirmedSavingFavoritePlaceDialog = visible)
    }

    data class UpdateConfirmRemovingDialogView(val visible: Boolean) : DesiredDestinationMainUiUpdate() {
        override fun invoke(state: DesiredDestinationMainUiState) = state.copy(showConfirmedRemovingFavoritePlaceDialog = visible)
    }

    /**
     * The message is shown under the dialog's body text.
     */
    data class ShowDesiredRideLimitDialog(val message: String) : DesiredDestinationMainUiUpdate() {
        override fun invoke(state: DesiredDestinationMainUiState) = state.copy(desiredRideLimitExceededDialog = DialogState(true, message))
    }

    object HideDesiredRideLimitDialog : DesiredDestinationMainUiUpdate() {
        /**
         * Resets the dialog to DialogState's defaults, dropping the last message as well as the
         * visible flag.
         */
        override fun invoke(state: DesiredDestinationMainUiState) = state.copy(desiredRideLimitExceededDialog = DialogState())
    }

    /**
     * Hiding with the default message also clears the old text. The data provider shows the dialog
     * with the server's message, or "" if that message is null.
     */
    data class UpdateFavoritePlaceLimitDialogView(val visible: Boolean, val message: String = "") : DesiredDestinationMainUiUpdate() {
        override fun invoke(state: DesiredDestinationMainUiState) = state.copy(favoritePlaceLimitExceededDialog = DialogState(visible, message))
    }

    data class UpdateMainButtonState(val mainButtonState: UiState) : DesiredDestinationMainUiUpdate() {
        override fun invoke(state: DesiredDestinationMainUiState) = state.copy(mainButtonState = mainButtonState)
    }

    data class UpdateFavoritePlaceList(val favoritePlaces: List<FavoritePlace>) : DesiredDestinationMainUiUpdate() {
        /**
         * Replaces the whole list rather than merging it. The data provider passes the full list
         * it has just loaded.
         */
        override fun invoke(state: DesiredDestinationMainUiState) = state.copy(favoritePlaceList = favoritePlaces)
    }

    data class ShowErrorSnackBar(val message: String) : DesiredDestinationMainUiUpdate() {
        /**
         * A different message restarts the snackbar's timer on the screen.
         */
        override fun invoke(state: DesiredDestinationMainUiState) = state.copy(errorMessage = message)
    }

    object HideToast : DesiredDestinationMainUiUpdate() {
        /**
         * Despite its name, this clears errorMessage, which hides the snackbar.
         */
        override fun invoke(state: DesiredDestinationMainUiState) = state.copy(errorMessage = null)
    }

    data class UpdateTexts(val texts: DesiredDestinationMainText) : DesiredDestinationMainUiUpdate() {
        /**
         * The screen passes these texts to TextContainer on its next recomposition.
         */
        override fun invoke(state: DesiredDestinationMainUiState) = state.copy(desiredDestinationMainText = texts)
    }
}
