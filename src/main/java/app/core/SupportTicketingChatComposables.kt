package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import cab.snapp.driver.support.units.supportTicketChat.FeedbackStatus
import javax.inject.Provider

/** The driver's own message: the ticket's text, with when it was sent. */
@Composable
fun UserChatItem(message: ChatMessage) {
    Column(
        modifier = Modifier.padding(12.dp).clip(RoundedCornerShape(12.dp)).background(AppTheme.extraColors.gray02)
            .padding(12.dp).testTag("support_chat_user_message"),
    ) {
        Text(text = message.text.orEmpty(), color = AppTheme.extraColors.inverse)
        Text(text = message.createdAt.orEmpty(), color = AppTheme.extraColors.gray06)
    }
}

/** An agent's answer; an unread one is marked. */
@Composable
fun AgentChatItem(message: ChatMessage, seen: Boolean?) {
    Column(
        modifier = Modifier.padding(12.dp).clip(RoundedCornerShape(12.dp))
            .background(if (seen == false) AppTheme.extraColors.lightBlue else AppTheme.extraColors.gray01)
            .padding(12.dp).testTag("support_chat_agent_message"),
    ) {
        Text(text = message.text.orEmpty(), color = AppTheme.extraColors.inverse)
        Text(text = message.createdAt.orEmpty(), color = AppTheme.extraColors.gray06)
    }
}

/** A thumb of the answer's rating; the one not chosen is [disabled] once the driver rated. */
@Composable
fun FeedBackButton(painter: Painter, onClick: () -> Unit, disabled: Boolean, feedbackStatus: FeedbackStatus) {
    Icon(
        painter = painter,
        contentDescription = null,
        tint = if (disabled) AppTheme.extraColors.gray04 else AppTheme.extraColors.primary,
        modifier = Modifier.padding(8.dp).size(32.dp).clickable(enabled = !disabled, onClick = onClick).padding(4.dp),
    )
}

/** The rating buttons, under the argument names the chat's view gives them. */
@Composable
fun FeedbackButtons(feedbackStatus: FeedbackStatus?, onFeedbackSubmit: () -> Unit, onFeedbackDismiss: () -> Unit) =
    FeedbackButtons(
        onUsefulClicked = onFeedbackSubmit,
        onToxicClicked = onFeedbackDismiss,
        feedbackStatus = feedbackStatus ?: FeedbackStatus.FEED_BACK_UNDEFINED,
    )

/** Gives the status bar the chat's top colour once the chat is shown. */
@Composable
fun WindowPreferences(windowPreferencesApplier: Provider<WindowPreferencesApplier>) = ApplyWindowPreferences(windowPreferencesApplier)

/** How the chat's snackbar looks. */
enum class SnackbarDefaultsHolder(val type: SnackbarInAppType) { Success(SnackbarInAppType.Success), Error(SnackbarInAppType.Error), Info(SnackbarInAppType.Info) }

/** A snackbar with [title], once shown handed to [onDismissRequest]. */
@Composable
fun SnackbarInApp(title: String, style: SnackbarDefaultsHolder, dismissible: Boolean, onDismissRequest: () -> Unit) =
    SnackbarInApp(message = title, style = style.type, withDismissAction = dismissible, show = true, onShown = onDismissRequest)
