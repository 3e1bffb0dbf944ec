/*
 * Draws the main screen from the presenter's state and sends every user action as a
 * DesiredDestinationMainEvent through send. The body shows the pin, the main button and the
 * favourite places, with a loading overlay and a timed error snackbar on top. The dialogs follow,
 * each driven by its own state flag. The view keeps no state except the text typed into the name
 * dialog, so every change comes back as a new DesiredDestinationMainUiState.
 */
package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * The desired-destination main view: the pin over the dashboard's map, the main button or the
 * favourite places, and the screen's dialogs.
 */
internal class DesiredDestinationMainScreen(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<DesiredDestinationMainUiState, DesiredDestinationMainEvent>,
) : DesiredDestinationMainInteractor.DesiredDestinationMainView {
    override val composeViewConstructor: ComposeViewConstructor = object : ComposeViewConstructor {
        @Composable
        override fun View() {
            // Each new state from the presenter recomposes the whole screen.
            val uiState by presenterHandler.uiState.collectAsState()
            BalyTheme {
                // The state's texts are handed to TextContainer, and Screen reads them inside it
                // with getDesiredDestinationMainText.
                TextContainer(uiState.desiredDestinationMainText) { Screen(uiState) }
            }
        }
    }

    private fun send(event: DesiredDestinationMainEvent) = presenterHandler.handleEvent(event)

    @Composable
    private fun Screen(uiState: DesiredDestinationMainUiState) {
        val texts = getDesiredDestinationMainText()
        Box(modifier = Modifier.fillMaxSize()) {
            // While loading, the main button is disabled. The map accepts clicks only while
            // showDeleteView is on.
            DesiredDestinationBody(
                mainButtonEnabled = !uiState.showLoadingView,
                mainButtonState = uiState.mainButtonState,
                favoritePlaceList = uiState.favoritePlaceList,
                isMapClickable = uiState.showDeleteView,
                onPinClicked = { send(DesiredDestinationMainEvent.PinClicked) },
                onMyLocationClicked = { send(DesiredDestinationMainEvent.MyLocationClicked) },
                onBackClicked = { send(DesiredDestinationMainEvent.BackClicked) },
                onFavoriteItemClicked = { send(DesiredDestinationMainEvent.FavoriteItemClicked(it)) },
                onFavoriteItemLongedClicked = { send(DesiredDestinationMainEvent.FavoriteItemLongClicked) },
                onFavoritePlaceItemAddClicked = { send(DesiredDestinationMainEvent.FavoritePlaceAddClicked) },
                onMainButtonFavoritePlaceClicked = { send(DesiredDestinationMainEvent.MainButtonFavoritePlaceClicked) },
                onMainButtonEnabledDesiredDestinationClicked = { send(DesiredDestinationMainEvent.MainButtonDesiredDestinationClicked) },
                onMapClicked = { send(DesiredDestinationMainEvent.MapClicked) },
            )
            // Drawn after the body in the same Box, so the loading view sits on top of it,
            // centred.
            if (uiState.showLoadingView) {
                Box(modifier = Modifier.align(Alignment.Center)) { DesiredDestinationLoading() }
            }
            // A non-null errorMessage shows the snackbar. Keyed on the message, the timer restarts
            // only when the text changes, then sends ToastShown after SNACKBAR_MILLIS.
            uiState.errorMessage?.let { message ->
                Snackbar(modifier = Modifier.align(Alignment.TopCenter).padding(16.dp)) { Text(text = message) }
                LaunchedEffect(message) {
                    delay(SNACKBAR_MILLIS)
                    send(DesiredDestinationMainEvent.ToastShown)
                }
            }
        }
        // The dialogs sit outside the Box. Each AlertDialog opens in its own window, so its place
        // in this layout does not matter.
        if (uiState.showConfirmedSavingFavoritePlaceDialog) {
            TwoButtonDialog(
                texts.desiredConfirmSavingDialogTitle, texts.desiredConfirmSavingDialogDesc,
                texts.desiredConfirmSavingDialogPositiveBtn, { send(DesiredDestinationMainEvent.ConfirmSavingConfirmed) },
                texts.desiredConfirmSavingDialogNegativeBtn, { send(DesiredDestinationMainEvent.ConfirmSavingClosed) },
            )
        }
        if (uiState.showConfirmedRemovingFavoritePlaceDialog) {
            TwoButtonDialog(
                texts.desiredConfirmRemoveingDialogTitle, texts.desiredConfirmRemoveingDialogDesc,
                texts.desiredConfirmRemoveingDialogPositiveBtn, { send(DesiredDestinationMainEvent.ConfirmRemovingConfirmed) },
                texts.desiredConfirmRemoveingDialogNegativeBtn, { send(DesiredDestinationMainEvent.ConfirmRemovingClosed) },
            )
        }
        // The typed name is remembered only while this dialog is composed. Hiding the dialog drops
        // it, so the field starts empty the next time it opens.
        if (uiState.showGetFavoritePlaceNameDialog) {
            var name by remember { mutableStateOf("") }
            AlertDialog(
                onDismissRequest = { send(DesiredDestinationMainEvent.FavoritePlaceNameClosed) },
                title = { Text(text = texts.desiredGetNameTitle) },
                text = {
                    OutlinedTextField(value = name, onValueChange = { name = it }, placeholder = { Text(text = texts.desiredGetNameTextFieldHint) })
                },
                confirmButton = {
                    TextButton(onClick = { send(DesiredDestinationMainEvent.FavoritePlaceNameConfirmed(name.trim())) }, enabled = name.isNotBlank()) {
                        Text(text = texts.desiredGetNamePositiveBtn)
                    }
                },
            )
        }
        // onDismissRequest does nothing, so tapping outside or pressing back does not close this
        // dialog; only its action button does.
        if (uiState.desiredRideLimitExceededDialog.isVisible) {
            AlertDialog(
                onDismissRequest = {},
                title = { Text(text = texts.desiredRidesLimitExceededErrorDialogTitle) },
                text = { Text(text = "${texts.desiredRidesLimitExceededErrorDialogBody}\n${uiState.desiredRideLimitExceededDialog.message}".trim()) },
                confirmButton = {
                    TextButton(onClick = { send(DesiredDestinationMainEvent.DesiredRideLimitConfirmed) }) {
                        Text(text = texts.desiredRidesLimitExceededErrorDialogAction)
                    }
                },
            )
        }
        // Unlike the other dialogs, this one is always composed and is told whether it is visible.
        FavoritePlaceLimitationDialog(
            visible = uiState.favoritePlaceLimitExceededDialog.isVisible,
            message = uiState.favoritePlaceLimitExceededDialog.message,
            onConfirmClicked = { send(DesiredDestinationMainEvent.FavoritePlaceLimitConfirmed) },
        )
    }

    @Composable
    private fun TwoButtonDialog(title: String, text: String, positive: String, onPositive: () -> Unit, negative: String, onNegative: () -> Unit) {
        AlertDialog(
            onDismissRequest = onNegative,
            title = { Text(text = title, style = MaterialTheme.typography.h6) },
            text = { Text(text = text) },
            confirmButton = { TextButton(onClick = onPositive) { Text(text = positive) } },
            dismissButton = { TextButton(onClick = onNegative) { Text(text = negative) } },
        )
    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    private companion object {
        /**
         * 3000 ms is the three seconds the error snackbar stays before ToastShown is sent.
         */
        const val SNACKBAR_MILLIS = 3000L
    }
}
