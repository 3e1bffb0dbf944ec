package app.core

/** A message's detail data: marking the message read on the server. */
class MessageDetailDataProvider(private val notificationRepository: NotificationRepository) : DataSourceHolder() {
    suspend fun sendSeenMessageIds(id: String?) {
        if (id != null) withDispatcherAndErrorHandler { notificationRepository.sendSeenMessageIds(id) }
    }
}
