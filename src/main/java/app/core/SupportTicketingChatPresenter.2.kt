package app.core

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

@Composable
fun ErrorSnackbar(state: SupportTicketingChatUiState, onDismiss: () -> Unit) {
    // Shown only while the flag is set, so onDismiss has to clear it in the state or the snackbar
    // stays up.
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
        // Kept to one line so a long label gets ellipsized instead of growing the fixed-height
        // row.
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
            // Each button gets the current status plus a flag that is true only when the opposite
            // choice is the recorded one.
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
fun SetStatusBarColor(statusBarColorSettings: Provider<WindowPreferencesApplier>) {
    val color = AppTheme.extraColors.gray02.toArgb()
    // Keyed on Unit, so this runs once per entry into composition. The color read on that first
    // composition is the one applied, and a later theme change does not reapply it.
    LaunchedEffect(key1 = Unit) {
        // The provider is resolved only here, inside the effect, and a null result skips the call.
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
        // ChatMessageList takes weight(1f) in this Column, so it fills the height left over.
        ChatMessageList(state.messages, state.isSeen)
    }
}

@Composable
fun ColumnScope.ChatMessageList(list: List<ChatMessage>, seen: Boolean?) {
    LazyColumn(
        modifier = Modifier.weight(1f),
        reverseLayout = false
    ) {
        // Keys are list positions, so inserting or removing a message shifts the key of every
        // later item.
        itemsIndexed(
            items = list,
            key = { index, _ -> index }
        ) { index, item ->
            // The first entry is drawn as the user's message, the others as the agent's.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = if (index == 0) Alignment.TopStart else Alignment.TopEnd
            ) {
                // A null entry still takes its slot and renders an empty box.
                item?.let {
                    if (index == 0) {
                        UserChatItem(it)
                    } else {
                        AgentChatItem(it, seen)
                    }
                }
            }
        }
    }
}
