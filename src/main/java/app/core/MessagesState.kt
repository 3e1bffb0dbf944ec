package app.core

import androidx.compose.runtime.Immutable

/** The dashboard's messages button: its unread badge and the preview of the last message. */
@Immutable
data class MessagesState(
    val notificationCountState: NotificationCountState,
    val previewMessageState: PreviewMessageState,
)
