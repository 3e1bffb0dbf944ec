package app.core

import androidx.compose.runtime.Immutable

/** The unread badge: its text and whether it shows. */
@Immutable
data class NotificationCountState(
    val count: String?,
    val showNotificationCount: Boolean,
)
