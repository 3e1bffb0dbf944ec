/*
 * Immutable state for a paged message list: items, unread count, paging, loading and error. The
 * defaults give an empty, idle page 0, and changes are made through copy.
 */
package app.core

import cab.snapp.driver.messages.units.message.messageTextResource.MessageTextResource
import cab.snapp.driver.models.dataAccessLayer.entities.notification.NotificationCenterItem

data class MessagesUiState(
    val unreadCount: Int = 0,
    val driverName: String = "",
    val messageList: List<NotificationCenterItem> = emptyList(),
    val endReachedList: Boolean = false,
    val loading: Boolean = false,
    val error: Throwable? = null,
    val page: Int = 0,
    val messageTextResource: MessageTextResource = MessageTextResource(),
)
