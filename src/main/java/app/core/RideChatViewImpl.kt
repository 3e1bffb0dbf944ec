/*
 * Draws the full ride chat screen in Compose from RideChatScreenState and turns each tap into a
 * RideChatAction for the presenter handler. RideChatViewImpl collects the state and hands it to
 * RideChatScreen. RideChatScreen only reads that state and calls send. The typed text stays in
 * local remembered state until it is sent. ChatMessageBubble lays out each message and puts it on
 * the end side when its sender id matches the current user's type key.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cab.snapp.snapp_core_messaging.model.Message
import cab.snapp.snapp_core_messaging.model.TextContent

/**
 * The full ride chat screen: the passenger's name with back and call, the messages (the driver's
 * on the end side), the predefined texts, the text field with send, and the connection error.
 */
class RideChatViewImpl(
    composableHolderWrapper: NavigatorContainer,
    actionProducer: PresenterHandler<RideChatScreenState, RideChatAction>,
) : StateScreen<RideChatScreenState, RideChatAction>(composableHolderWrapper, actionProducer), RideChatPresenter.RideChatView {

    @Composable
    override fun View() {
        // The delegated state is read again on each recomposition, so the screen follows every new
        // RideChatScreenState.
        val state by collectState()
        TextContainer(state.texts) {
            RideChatScreen(state) { presenterHandler.handleEvent(it) }
        }
    }
}

@Composable
fun RideChatScreen(state: RideChatScreenState, send: (RideChatAction) -> Unit) {
    val texts = getChatScreenTexts()
    // The field's text survives recomposition but lives only in this composition; it is cleared
    // after a send.
    var input by remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize().background(AppTheme.extraColors.background)) {
        Row(Modifier.fillMaxWidth().background(Color.White).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { send(RideChatAction.BackClick) }) { Text("←") }
            Text(state.passengerName.orEmpty(), Modifier.weight(1f))
            TextButton(onClick = { send(RideChatAction.CallClick) }) { Text("☎") }
        }
        // While the flag is set the notice shows, and after 3000 ms MessageShown goes to the
        // presenter. LaunchedEffect(Unit) starts each time this block enters composition, so a
        // flag that turns false and then true again restarts the wait.
        if (state.showDisableCallMessage) {
            Text(texts.rideChatCallButtonDisabled, Modifier.fillMaxWidth().padding(8.dp), color = AppTheme.extraColors.red)
            LaunchedEffect(Unit) {
                kotlinx.coroutines.delay(3000)
                send(RideChatAction.MessageShown)
            }
        }
        // Null messages count as none, so the empty description shows until the first message
        // arrives.
        val messages = state.messages.orEmpty()
        if (messages.isEmpty()) {
            Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                Text(texts.rideChatEmptyDescription, color = AppTheme.extraColors.gray06)
            }
        } else {
            LazyColumn(Modifier.weight(1f).fillMaxWidth().padding(horizontal = 8.dp)) {
                // Message ids key the rows and must be unique in the list, since LazyColumn
                // rejects duplicate keys. With no current user, no message matches, so all sit on
                // the start side.
                items(messages, key = { it.id }) { ChatMessageBubble(it, it.sender.id == state.currentUser?.type?.key) }
            }
        }
        if (state.showPredefinedMessages) {
            LazyRow(Modifier.fillMaxWidth().padding(4.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // The index is the text's position in predefinedMessage and is sent together with
                // the text.
                itemsIndexed(state.predefinedMessage.orEmpty()) { index, text ->
                    Text(
                        text,
                        Modifier.background(AppTheme.extraColors.lightBlue, RoundedCornerShape(16.dp))
                            .clickable { send(RideChatAction.PredefinedMessageClick(index, text)) }
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                    )
                }
            }
        }
        Row(Modifier.fillMaxWidth().background(Color.White).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(input, { input = it }, Modifier.weight(1f), placeholder = { Text(texts.rideChatWriteYourMessage) })
            // Send shows only when showSendMsgBtn is set and is disabled while the input is blank.
            // For example, "  hi " is sent as "hi", and "   " cannot be sent.
            if (state.showSendMsgBtn) {
                TextButton(
                    enabled = input.isNotBlank(),
                    onClick = {
                        send(RideChatAction.SendMessage(input.trim()))
                        input = ""
                    },
                ) { Text("➤") }
            }
        }
    }
    // The dialog sits outside the Column so it can overlay the whole screen. Confirm asks for
    // RetryGetMessage, and dismissing it reports DismissConnectionDialog.
    ModalDialog(
        isVisible = state.showDisConnectionErrorDialog,
        title = texts.rideChatConnectivityErrorHeader,
        description = texts.rideChatConnectivityErrorDescription,
        confirmButtonText = texts.cheetahConnectivityErrorRetry,
        onConfirm = { send(RideChatAction.RetryGetMessage) },
        onDismissRequest = { send(RideChatAction.DismissConnectionDialog) },
    )
}

/** One chat message; the driver's own sit on the end side. */
@Composable
fun ChatMessageBubble(message: Message, isMine: Boolean) {
    // Content that is not TextContent shows as an empty bubble.
    Box(Modifier.fillMaxWidth().padding(vertical = 4.dp), contentAlignment = if (isMine) Alignment.CenterEnd else Alignment.CenterStart) {
        Text(
            (message.messageContent as? TextContent)?.text.orEmpty(),
            Modifier.background(if (isMine) AppTheme.extraColors.lightBlue else Color.White, RoundedCornerShape(12.dp)).padding(10.dp),
        )
    }
}
