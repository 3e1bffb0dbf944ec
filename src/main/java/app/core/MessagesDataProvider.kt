/*
 * Fetches paged notification-center messages and the unread count through the injected
 * notificationsRepository, which must be injected before either suspend call runs.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.NotificationCenterCountResponse
import cab.snapp.driver.models.dataAccessLayer.entities.notification.NotificationCenterItem

import javax.inject.Inject

class MessagesDataProvider
@Inject
constructor() : DataSourceHolder() {
    @Inject
    lateinit var notificationsRepository: NotificationRepository

    suspend fun fetchMessages(page: Int): List<NotificationCenterItem> {
        val messagesResponse = withDispatcherAndErrorHandler {
            notificationsRepository.getNotifications(page)
        }
        // A null messages list becomes an empty list, so callers never get null back.
        return messagesResponse.messages ?: emptyList()
    }

    suspend fun getUnreadCount(): NotificationCenterCountResponse = notificationsRepository.getCountMessages()
}
