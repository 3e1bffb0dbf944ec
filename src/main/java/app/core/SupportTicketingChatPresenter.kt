/*
 * Drives the support ticket chat screen by feeding one StateProducer. On attach it takes the
 * selected ticket from a shared flow, then keeps rebuilding the message list and feedback state
 * from the repository's ticket flow. It also maps UI events to a back-navigation action or
 * repository calls. The composables below render that state: an error snackbar, the "did this
 * help" thumbs row, a status bar tint and the message list, where the first entry stands apart
 * from the rest.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import cab.snapp.driver.support.R
import cab.snapp.driver.support.units.supportTicketChat.FeedbackStatus
import javax.inject.Provider

class SupportTicketingChatPresenter : RouterPresenter<SupportTicketingChatPresenter, ComposableRouter, SupportTicketingChatPresenter.View2, SupportTicketingChatDataProvider, SupportTicketingChatTextResource, SupportDehkhodaKey>() {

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

    override val savedInstanceState: Bundle?
        get() = null

    override val savedInstanceTag: String
        get() = SAVED_INSTANCE_TAG

    /**
     * The selected-ticket step runs first, then the event collector. The event collector is set up
     * even when no ticket is selected.
     */
    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        selectedTicketFlow.lastValue()?.let { selectedTicket ->
            state.update { copy(selectedTicket = selectedTicket) }
            // A ticket with a null id still lands in state, but nothing is loaded for it.
            selectedTicket.id?.let { ticketId ->
                presenterScope.launch {
                    // Get ticket, watching all changes
                    ticketRepository.getTicketFlow(ticketId.toString(), maxDelay = 1.seconds)
                        .collect { ticketDetails ->
                            updateMessages(ticketDetails)
                            // Runs after updateMessages for the same emission, so feedback lands
                            // in a state that already holds those messages.
                            updateFeedbackStatus(ticketDetails)
                        }
                }
            }
        }

        state.collectEvents {
            when (it) {
                SupportTicketingChatEvent.BackButtonClicked -> supportTicketingChatActions.emit(SupportTicketingChatActions.NAVIGATE_BACK)
                // The ticket is re-read at click time rather than captured at attach. With no
                // ticket or no id, the click is dropped without any message.
                SupportTicketingChatEvent.ThumbsUpClicked -> {
                    val selectedTicket = selectedTicketFlow.lastValue()
                    val ticketId = selectedTicket?.id

                    ticketId?.let {
                        presenterScope.launch {
                            // true sends thumbs up. The thumbs-down branch below sends false for
                            // the same ticket.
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
                    // Launched in presenterScope, so event handling returns without waiting for
                    // the reset.
                    presenterScope.launch {
                        ticketRepository.resetHasNewMessage()
                    }
                }
            }
        }

    }

    /**
     * Even when ticketDetails is null, the list gets one entry with null text and createdAt. For
     * example, a ticket with two replies gives three messages, with the ticket text at index 0.
     */
    private fun updateMessages(ticketDetails: SupportTicketDetails?) {
        val messages = ArrayList<TicketMessage>()
        // The ticket's own text is shown as the first message
        messages.add(TicketMessage(text = ticketDetails?.text, createdAt = ticketDetails?.createdAt))
        val allMessages = ticketDetails?.allMessages
        if (!allMessages.isNullOrEmpty()) {
            // Every entry of allMessages follows the ticket text, in order.
            messages.addAll(allMessages)
        }
        // With no selected ticket, the rebuilt list is discarded and state keeps its old messages.
        // Otherwise selectedTicket is refreshed together with the messages.
        selectedTicketFlow.lastValue()?.let { selectedTicket ->
            state.update { copy(selectedTicket = selectedTicket, messages = messages) }
        }
    }

    private fun updateFeedbackStatus(ticketDetails: SupportTicketDetails?) {
        // Feedback appears in state only once the ticket has at least one reply.
        if (ticketDetails?.allMessages.isNullOrEmpty()) return
        // A null feedback leaves any earlier feedback value in state unchanged.
        val feedback = ticketDetails?.feedback ?: return
        state.update { copy(feedback = feedback) }
    }

    override fun onDehkhodaTextNotify(texts: SupportTicketingChatTextResource) {
        super.onDehkhodaTextNotify(texts)
        // Copies the resolved texts into UI state, so the composables redraw with them.
        state.update { copy(dehkhodaTextResource = texts) }
    }

    /**
     * Adds nothing to the base view contract. View2 builds on it.
     */
    interface View : RouterPresenter.View

    /** The view contract under the name the chat's compose view implements. */
    interface View2 : View
}

/**
 * Returned by savedInstanceTag.
 */
private const val SAVED_INSTANCE_TAG: String = "SupportTicketingChat_TAG"

@Composable
fun ErrorSnackbar(state: SupportTicketingChatUiState, onDismiss: () -> Unit) {
    if (state.showErrorMessage) {
        val resource = getSupportTicketingChatTextResource()
        SnackbarInApp(
            title = resource.error,
            style = SnackbarDefaultsHolder.Error,
            dismissible = true,
            onDismissRequest = { onDismiss() }
        )
    }
}

@Composable
fun FeedbackButtons(
    onUsefulClicked: () -> Unit,
    onToxicClicked: () -> Unit,
    feedbackStatus: FeedbackStatus
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .height(dimensionResource(id = R.dimen.support_text_view_item_height)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // maxLines = 1 with Ellipsis cuts a long question to one line instead of growing the fixed
        // row height.
        Text(
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.margin_medium)),
            text = getSupportTicketingChatTextResource().supportDidHelp,
            color = AppTheme.extraColors.gray08,
            style = MaterialTheme.typography.body2,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            // The third argument is true here only for FEED_BACK_USELESS. For the thumb-down
            // button it is true only for FEED_BACK_USEFUL, and any other status gives false to
            // both.
            FeedBackButton(
                painterResource(id = R.drawable.ic_thumb_up_24dp),
                onUsefulClicked,
                feedbackStatus == FeedbackStatus.FEED_BACK_USELESS,
                feedbackStatus,
            )
            FeedBackButton(
                painterResource(id = R.drawable.ic_thumb_down_24dp),
                onToxicClicked,
                feedbackStatus == FeedbackStatus.FEED_BACK_USEFUL,
                feedbackStatus
            )
        }
    }
}

@Composable
private fun SetChatStatusBarColor(statusBarColorSettings: Provider<WindowPreferencesApplier>) {
    val color = AppTheme.extraColors.gray02.toArgb()
    // Keyed on Unit, the effect runs once per entry into composition, so a later theme change is
    // not reapplied. The color is read at composition, and the Provider is resolved only inside
    // the effect.
    LaunchedEffect(key1 = Unit) {
        statusBarColorSettings.get()
            ?.applyWindowPreferences(StatusBarStyle.StatusBarColor(color))
    }
}

@Composable
fun ChatContent(state: SupportTicketingChatUiState) {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
    ) {
        ChatMessageList(state.messages, state.isSeen)
    }
}

@Composable
fun ColumnScope.ChatMessageList(list: List<ChatMessage>, seen: Boolean?) {
    LazyColumn(
        modifier = Modifier.weight(1f),
        reverseLayout = false
    ) {
        itemsIndexed(
            items = list,
            key = { index, _ -> index }
        ) { index, item ->
            // The first entry is drawn as the user's message, the others as the agent's.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = if (index == 0) Alignment.TopStart else Alignment.TopEnd
            ) {
                // A null item still gets its keyed Box, which stays empty.
                item?.let {
                    if (index == 0) {
                        UserChatItem(it)
                    } else {
                        // Every agent entry gets the same seen flag, not one per message.
                        AgentChatItem(it, seen)
                    }
                }
            }
        }
    }
}
