/*
 * Renders the debit card page from the presenter's ui state and sends each driver action back
 * through handleEvent. The only thing kept locally is the typed card number. The page shows either
 * the known card with an edit button, or a digits-only field with submit, an error line and a
 * loading button. A first-time notice dialog and a one-shot snackbar sit over both.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.driver.common.R.dimen
import javax.inject.Provider

/**
 * The debit card page: the driver's card and its bank once known, else the field to register one
 * (the card for instant cash-outs).
 */
class BankInputHost(
    val actions: PresenterHandler<DebitCardUiState, ActionEvents>,
    override val navigatorContainer: NavigatorContainer,
    private val windowPreferencesApplier: Provider<WindowPreferencesApplier>,
) : DebitCardScreen.ScreenHost, ComposeViewConstructor {

    override val composeViewConstructor: ComposeViewConstructor get() = this

    override fun onAttach() = Unit

    override fun onDetach() = Unit

    @Composable
    override fun View() {
        val state by actions.uiState.collectAsStateWithLifecycle()
        val texts = state.texts
        // The typed digits live only in this composition; apart from the length check, the
        // presenter sees them only on submit.
        var cardNumber by remember { mutableStateOf("") }
        ApplyWindowPreferences(windowPreferencesApplier)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .padding(dimensionResource(id = dimen.margin_standard)),
        ) {
            val registered = state.bankInformation
            // A registered card with submit disabled counts as submitted, and then the details
            // show even while editing.
            val submitted = registered != null && !state.isSubmitEnabled
            // Details show when not editing and a card is known, entered or registered, or when
            // submitted. For example, editing with a registered card and submit disabled still
            // shows the details.
            if (!state.isEditing && (state.cardNumber != null || registered != null) || submitted) {
                DetailPageItem(title = texts.submitCardNumber, text = registered?.cardNumber ?: state.cardNumber)
                registered?.let { DetailPageItem(title = texts.bank, text = it.title) }
                VionaButton(modifier = Modifier.fillMaxWidth(), onClick = { actions.handleEvent(ActionEvents.EditCard) }) {
                    Text(text = texts.edit)
                }
            } else {
                // Non-digits are dropped, so pasted spaces or dashes vanish. The event only says
                // whether exactly 16 digits are present: 15 or 17 digits send false.
                TextFieldView(
                    text = cardNumber,
                    hint = texts.submitCardNumber,
                    onValueSet = {
                        cardNumber = it.filter { c -> c.isDigit() }
                        actions.handleEvent(ActionEvents.CardNumberChanged(cardNumber.length == CARD_NUMBER_LENGTH))
                    },
                    keyboardType = KeyboardType.Number,
                    modifier = Modifier.fillMaxWidth(),
                )
                Text(text = texts.mustBeYourCardNumber, style = MaterialTheme.typography.caption)
                if (state.isCardNotFound || state.showNotFoundError) {
                    // A card that was not found takes precedence over the general error text.
                    Text(
                        text = if (state.isCardNotFound) texts.wrongCardNumber else texts.error,
                        color = MaterialTheme.colors.error,
                        style = MaterialTheme.typography.caption,
                    )
                }
                // Waiting means submit is disabled and no error is shown; the button then spins
                // and can't be pressed.
                val waiting = !state.isSubmitEnabled && !state.isCardNotFound && !state.showNotFoundError
                VionaButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = state.isCardNumberFilled && !waiting,
                    isLoading = waiting,
                    onClick = { actions.handleEvent(ActionEvents.SubmitCard(cardNumber)) },
                ) {
                    Text(text = texts.submit)
                }
            }
        }
        // The notice shows only while no card number is in the state, so it never appears over a
        // known card.
        ModalDialog(
            isVisible = state.showCardDialog && state.showFirstTimeCardDialog && state.cardNumber == null,
            description = texts.mustBeYourCardNumber,
            confirmButtonText = texts.iNoticed,
            onConfirm = { actions.handleEvent(ActionEvents.CloseCardDialog) },
            onDismissRequest = { actions.handleEvent(ActionEvents.CloseCardDialog) },
        )
        // Any non-null message shows the snackbar, and MessageShown is sent once it has been
        // shown. Any type other than ERROR is styled as success.
        state.messageText?.let { text ->
            SnackbarInApp(
                message = text,
                style = if (state.messageType == MessageType.ERROR) SnackbarInAppType.Error else SnackbarInAppType.Success,
                show = true,
                onShown = { actions.handleEvent(ActionEvents.MessageShown) },
            )
        }
    }

    private companion object {
        /**
         * Sixteen digits is the only length that marks the number as filled.
         */
        const val CARD_NUMBER_LENGTH = 16
    }
}
