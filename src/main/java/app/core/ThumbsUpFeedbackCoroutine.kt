/*
 * Sends thumbs-up feedback for one ticket, then hides the success dialog or, on a DataLayerError,
 * the error dialog.
 */
package app.core

import cab.snapp.driver.network.models.DataLayerError
import kotlinx.coroutines.CoroutineScope

class ThumbsUpFeedbackCoroutine(
  val interactor: SupportTicketingChatInteractor,
  val ticketId: String,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    runCatching {
      // 1 marks the ticket response as helpful (thumbs up)
      interactor.dataProvider.sendTicketResponseFeedback(ticketId, 1)
    }.onSuccess {
      interactor.state.update { HideFeedbackSuccessDialog }
    }.onFailure {
      // Any other failure leaves the state unchanged.
      if (it is DataLayerError) {
        interactor.state.update { HideFeedbackErrorDialog }
      }
    }
  }
}
