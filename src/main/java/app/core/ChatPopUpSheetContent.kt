/*
 * Lays out the pop-up's bottom sheet from plain parameters and reports taps through callbacks,
 * with no state of its own. It shows the passenger's last message, which opens the full chat when
 * tapped. When showPredefinedMessages is set, it lists the replies and outlines the one at
 * positionMessageItemSelection in the primary colour. A row at the bottom holds the chat link, a
 * close button and send. The selection lives in the caller: a reply tap reports its index and
 * text, and send reports the stored selection.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cab.snapp.driver.ride.units.chatPopUp.dehkhoda.ChatPopupTexts

/**
 * The pop-up's sheet: the passenger's last message, the predefined replies (one selectable), send
 * for the selected one and a way to the full chat.
 */
@Composable
fun ChatPopUpSheetContent(
    messageItemClick: (Pair<Int, String>) -> Unit,
    sendButtonClick: (String, Int) -> Unit,
    goToChatScreen: () -> Unit,
    onBackClick: () -> Unit,
    lastMessage: String?,
    showPredefinedMessages: Boolean,
    messageSelection: String?,
    enableSendMsgBtn: Boolean,
    positionMessageItemSelection: Int?,
    messages: List<String>?,
) {
    val texts = LocalDehkhodaTexts.current as ChatPopupTexts
    Column(
        Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(texts.rideChatMessageFromPassenger, color = AppTheme.extraColors.gray06)
        // A null message shows an empty line that still opens the full chat when tapped.
        Text(lastMessage.orEmpty(), Modifier.fillMaxWidth().clickable(onClick = goToChatScreen))
        if (showPredefinedMessages) {
            // A null list draws no replies. The highlight follows the index alone, not the text in
            // messageSelection.
            messages.orEmpty().forEachIndexed { index, message ->
                val selected = index == positionMessageItemSelection
                Text(
                    message,
                    Modifier.fillMaxWidth()
                        .border(1.dp, if (selected) AppTheme.extraColors.primary else AppTheme.extraColors.gray03, RoundedCornerShape(8.dp))
                        .clickable { messageItemClick(Pair(index, message)) }
                        .padding(12.dp),
                )
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = goToChatScreen) { Text(texts.rideChat) }
            // The close button's label is a literal glyph, not a text from texts.
            TextButton(onClick = onBackClick) { Text("✕") }
            // Send passes messageSelection, or "" when none, and the position, or -1 when none; it
            // can be tapped only while enableSendMsgBtn is true. For example, after tapping reply
            // 2 "On my way", send reports ("On my way", 2).
            VionaButton(
                enabled = enableSendMsgBtn,
                onClick = { sendButtonClick(messageSelection.orEmpty(), positionMessageItemSelection ?: -1) },
                text = { Text(texts.rideChatSend) },
            )
        }
    }
}
