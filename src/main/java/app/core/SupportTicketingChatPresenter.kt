package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey
import cab.snapp.driver.support.units.supportTicketChat.api.SupportTicketingChatActions
import cab.snapp.driver.support.units.supportTicketChat.textResource.SupportTicketingChatTextResource
import dagger.Lazy
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SupportTicketingChatPresenter : RouterPresenter<SupportTicketingChatPresenter, SupportTicketingChatRouter, SupportTicketingChatPresenter.View, SupportTicketingChatInteractor, SupportTicketingChatTextResource, SupportDehkhodaKey>() {

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<SupportTicketingChatTextResource, SupportDehkhodaKey>>

    @Inject
    lateinit var supportTicketingChatActions: MutableSharedFlow<SupportTicketingChatActions>

    @Inject
    lateinit var selectedTicketFlow: MutableSharedFlow<SupportTicketItem>

    @Inject
    lateinit var ticketRepository: TicketRepository

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    lateinit var state: StateProducer<SupportTicketingChatUiState, SupportTicketingChatEvent>

    /**
     * Always null, so no bundle is offered for restoring state.
     */
    override val savedInstanceState: Bundle?
        get() = null

    override val savedInstanceTag: String
        get() = SAVED_INSTANCE_TAG

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        // Nothing loads until a ticket is selected; a selected ticket without an id is shown but
        // gets no message updates.
        selectedTicketFlow.lastValue()?.let { selectedTicket ->
            state.update { copy(selectedTicket = selectedTicket) }
            selectedTicket.id?.let { ticketId ->
                presenterScope.launch {
                    // Get ticket, watching all changes
                    ticketRepository.getTicketFlow(ticketId.toString(), maxDelay = 1.seconds)
                        .collect { ticketDetails ->
                            updateMessages(ticketDetails)
                            updateFeedbackStatus(ticketDetails)
                        }
                }
            }
        }

        // Each feedback click launches its own coroutine, so repeated clicks send repeated
        // requests.
        state.collectEvents {
            when (it) {
                SupportTicketingChatEvent.BackButtonClicked -> supportTicketingChatActions.emit(SupportTicketingChatActions.NAVIGATE_BACK)
                SupportTicketingChatEvent.ThumbsUpClicked -> {
                    // Uses the selection at click time, not the one read on attach; nothing is
                    // sent when it is missing or has no id.
                    val selectedTicket = selectedTicketFlow.lastValue()
                    val ticketId = selectedTicket?.id

                    ticketId?.let {
                        presenterScope.launch {
                            ticketRepository.sendThumbFeedback(ticketId.toString(), true)
                        }
                    }
                }
                SupportTicketingChatEvent.ThumbsDownClicked -> {
                    val selectedTicket = selectedTicketFlow.lastValue()
                    val ticketId = selectedTicket?.id

                    ticketId?.let {
                        presenterScope.launch {
                            ticketRepository.sendThumbFeedback(ticketId.toString(), false)
                        }
                    }
                }
                SupportTicketingChatEvent.ResetShowMessage -> {
                    presenterScope.launch {
                        ticketRepository.resetHasNewMessage()
                    }
                }
            }
        }

    }

    private fun updateMessages(ticketDetails: SupportTicketDetails?) {
        val messages = ArrayList<TicketMessage>()
        // The ticket's own text is shown as the first message
        messages.add(TicketMessage(text = ticketDetails?.text, createdAt = ticketDetails?.createdAt))
        val allMessages = ticketDetails?.allMessages
        if (!allMessages.isNullOrEmpty()) {
            // Only the first entry of allMessages follows the ticket text, so the list holds one
            // or two items.
            messages.add(allMessages[0])
        }
        // State changes only while a ticket is still selected, and the latest selection is written
        // together with the messages.
        selectedTicketFlow.lastValue()?.let { selectedTicket ->
            state.update { copy(selectedTicket = selectedTicket, messages = messages) }
        }
    }

    private fun updateFeedbackStatus(ticketDetails: SupportTicketDetails?) {
        // Feedback is kept as it was until the ticket has at least one reply, and a null feedback
        // never clears an earlier value.
        if (ticketDetails?.allMessages.isNullOrEmpty()) return
        val feedback = ticketDetails?.feedback ?: return
        state.update { copy(feedback = feedback) }
    }

    override fun onDehkhodaTextNotify(texts: SupportTicketingChatTextResource) {
        super.onDehkhodaTextNotify(texts)
        // Keeps the resolved texts in UI state after the base handling.
        state.update { copy(dehkhodaTextResource = texts) }
    }

    interface View : RouterPresenter.View
}

private const val SAVED_INSTANCE_TAG: String = "SupportTicketingChat_TAG"
