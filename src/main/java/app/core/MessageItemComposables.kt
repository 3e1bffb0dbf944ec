/*
 * Draws the messages list: a toolbar, the unread count, a lazy list of rows, and a footer that
 * shows loading, an error with retry, the empty text, or triggers the next page. Every tap and the
 * page request go out through onEvent. The message detail's container is laid over the list so an
 * opened detail covers it. Dates are formatted here for both the rows and the detail screen.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cab.snapp.driver.messages.units.message.messageTextResource.MessageTextResource
import cab.snapp.driver.models.dataAccessLayer.entities.notification.NotificationCenterItem
import java.text.DateFormat
import java.util.Date

/** The messages list and its rows. */
object MessageItemComposables {
    /**
     * The driver's messages under a toolbar with the unread count; the next page loads at the end
     * of the list. A failed load shows its error with a retry; a message's detail opens over it.
     */
    @Composable
    fun MessagesScreen(uiState: MessagesUiState, onEvent: (NotificationEvents) -> Unit, navigatorContainer: NavigatorContainer) {
        // Every label comes from the state's message text resource.
        val texts = uiState.messageTextResource
        // The Box lays the detail container over the list column.
        Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
            Column(modifier = Modifier.fillMaxSize()) {
                TopAppBar(
                    title = { Text(text = texts.messages) },
                    navigationIcon = {
                        IconButton(onClick = { onEvent(NotificationEvents.BackClicked) }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = texts.navigationBack)
                        }
                    },
                    backgroundColor = MaterialTheme.colors.surface,
                )
                // The unread title and count are joined and trimmed, then the digits go through
                // convertToArabicNumber. For example, a title "Unread" with count 3 gives "Unread
                // 3". With an empty title the leading space is trimmed away, leaving just "3".
                Text(
                    text = "${texts.unreadCountTitle} ${uiState.unreadCount}".trim().convertToArabicNumber(),
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.subtitle1,
                    color = AppTheme.extraColors.gray07,
                )
                // The list takes whatever height the toolbar and count leave.
                LazyColumn(modifier = Modifier.weight(1f)) {
                    // Keys must differ within the list. A message with no id falls back to its
                    // hashCode as text.
                    items(uiState.messageList, key = { it.id ?: it.hashCode().toString() }) { item ->
                        MessageItem(item, uiState.driverName) { onEvent(NotificationEvents.MessageClicked(it)) }
                        // A divider follows each row, including the last message.
                        Divider()
                    }
                    // The footer is the list's last item, so it is composed only when the list is
                    // scrolled to its end.
                    item {
                        MessagesFooter(uiState, texts, onEvent)
                    }
                }
            }
            // The container is named after MessagesRouter's constant, so an attached message
            // detail appears here over the list.
            Container(navigatorContainer = navigatorContainer, name = MessagesRouter.MESSAGE_DETAIL_CONTAINER, modifier = Modifier.fillMaxSize())
        }
    }

    @Composable
    private fun MessagesFooter(uiState: MessagesUiState, texts: MessageTextResource, onEvent: (NotificationEvents) -> Unit) {
        Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            // The cases are checked in order: loading, then error, then an empty finished list,
            // then more to load. A finished list with messages shows nothing. LoadMore fires once
            // per page value while the footer is composed.
            when {
                uiState.loading -> CircularProgressIndicator()
                uiState.error != null -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Falls back to the generic error text when the error carries no message.
                    Text(text = uiState.error.message ?: texts.error, color = AppTheme.extraColors.red)
                    // Retry sends NotificationEvents.Retry.
                    TextButton(onClick = { onEvent(NotificationEvents.Retry) }) { Text(text = texts.rootRetryActionTitle) }
                }
                // The empty text shows only once the end is reached with no messages at all.
                uiState.endReachedList && uiState.messageList.isEmpty() -> Text(text = texts.profileMessagesListEmpty)
                // Reaching the end of the list asks for the next page.
                !uiState.endReachedList -> LaunchedEffect(uiState.page) { onEvent(NotificationEvents.LoadMore) }
            }
        }
    }

    /** A message's row: its title (bold while unread), the start of its text and its date. */
    @Composable
    fun MessageItem(messageItem: NotificationCenterItem, driverName: String, onMessageItemClick: (NotificationCenterItem) -> Unit) {
        // A tap anywhere on the row passes this message to onMessageItemClick.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onMessageItemClick(messageItem) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An 8 dp dot, in the primary colour while unread and in the background colour once
            // read, so it disappears.
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(if (messageItem.isRead) MaterialTheme.colors.background else MaterialTheme.colors.primary, CircleShape),
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // A null title shows as empty text.
                Text(
                    text = messageItem.title.orEmpty(),
                    fontWeight = if (messageItem.isRead) FontWeight.Normal else FontWeight.Bold,
                    style = MaterialTheme.typography.subtitle1,
                    color = AppTheme.extraColors.gray08,
                )
                // The body shows only when present, cut to two lines with an ellipsis.
                messageItem.body?.let { body ->
                    Text(
                        text = body,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.body2,
                        color = AppTheme.extraColors.gray07,
                    )
                }
                // createdAt is in seconds. It is shown only when present, with an extra 2 dp gap
                // above the date.
                messageItem.createdAt?.let { seconds ->
                    Spacer(modifier = Modifier.height(2.dp))
                    // formatMessageDate multiplies the seconds by 1000 because Date takes
                    // milliseconds. For example, 1000 seconds becomes 1,000,000 ms.
                    Text(
                        text = formatMessageDate(seconds),
                        style = MaterialTheme.typography.caption,
                        color = AppTheme.extraColors.gray06,
                    )
                }
            }
        }
    }

    /** A message's date (seconds since the epoch) in the device's medium form, Arabic digits. */
    fun formatMessageDate(seconds: Long): String =
        DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(seconds * 1000)).convertToArabicNumber()
}
