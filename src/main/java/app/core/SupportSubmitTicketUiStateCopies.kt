package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.support.units.supportSubmitTicket.textResource.SupportSubmitTicketTextResource

// The ticket form's interactor writes its state under other names than its view reads.

/** The ticket form's events under the name its view sends them by. */
typealias PresenterEvent = TicketFormEvent

/** The ticket form's view contract under the name its view implements. */
typealias ScreenContract = SupportSubmitTicketInteractor.SupportSubmitTicketComposeHost

fun SupportSubmitTicketUiState.copy(showExitDialog: Boolean) = copy(showCloseConfirmDialog = showExitDialog)

/** Hides whatever message the form shows. */
fun SupportSubmitTicketUiState.copy(showMessage: Boolean?) =
    if (showMessage == true) this else copy(showError = false, showRepeatedTicket = false, sendTicketSuccessfully = false, ticketingTTLErrorTime = null)

fun SupportSubmitTicketUiState.copy(textResource: SupportSubmitTicketTextResource) = copy(supportSubmitTicketTextResource = textResource)

fun SupportSubmitTicketUiState.copy(selectedSubcategory: SupportSubcategory) = copy(supportSubcategory = selectedSubcategory)

/** Hands the form's [event] to its interactor; the send button sends the description the form holds. */
fun PresenterHandler<SupportSubmitTicketUiState, TicketFormEvent>.emitEvent(event: TicketFormEvent) =
    handleEvent(if (event == TicketFormEvent.SubmitTicketEvent) TicketFormEvent.OnSendButtonClick(uiState.value.description) else event)

/** The ticket form's texts, as provided by its view's TextContainer. */
val supportSubmitTicketTextResource: SupportSubmitTicketTextResource
    @Composable @ReadOnlyComposable get() = LocalDehkhodaTexts.current as SupportSubmitTicketTextResource

/** The ticket form's texts under the holder name its composables read them from. */
object SupportSubmitTicketUIResourceHolder {
    val supportSubmitTicketTextResource: SupportSubmitTicketTextResource
        @Composable @ReadOnlyComposable get() = LocalDehkhodaTexts.current as SupportSubmitTicketTextResource
}
