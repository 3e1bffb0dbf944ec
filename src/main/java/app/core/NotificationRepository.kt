package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.NotificationCenterCountResponse
import cab.snapp.driver.models.dataAccessLayer.entities.notification.NotificationCenterResponse
import cab.snapp.driver.models.dataAccessLayer.entities.notification.NotificationPreviewItemEntity
import cab.snapp.driver.models.dataAccessLayer.entities.notification.SeenMessagesRequest
import cab.snapp.driver.models.repositories.network.BalyNetworkNotificationApiService
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The driver's messages: the preview of the last one (config key "notification_preview") and the
 * unread count, which [startPolling] asks the server for again and again.
 */
class NotificationRepository(
    private val configManagerApi: ConfigManagerApi,
    private val notificationApiService: BalyNetworkNotificationApiService,
) : ManagedStore {
    val lastNotificationEntity = BehaviorRelay.create<NotificationPreviewItemEntity>()

    private var subscription: Disposable? =
        configManagerApi.getProducer(NotificationPreviewItemEntity::class, ::NotificationPreviewItemEntity)
            .subscribe { lastNotificationEntity.accept(it) }

    suspend fun getCountMessages(): NotificationCenterCountResponse = notificationApiService.getNotificationCount()

    suspend fun getCount(): Int = getCountMessages().count ?: 0

    /** A page (from 1) of the driver's messages, newest first. */
    suspend fun getNotifications(page: Int): NotificationCenterResponse = notificationApiService.getNotifications(page)

    /** Marks the messages read. */
    suspend fun sendSeenMessageIds(vararg ids: String): NotificationCenterCountResponse =
        notificationApiService.sendSeenMessageIds(SeenMessagesRequest(ids.toList()))

    /** The unread count now and then every [POLLING_INTERVAL_SECONDS] seconds. */
    fun startPolling(): Flow<Int> = flowInterval(POLLING_INTERVAL_SECONDS).map { getCount() }

    /** Marks the shown preview as dismissed. */
    fun seenLastPreview() {
        lastNotificationEntity.value?.let { lastNotificationEntity.accept(it.copy(isDismissed = true)) }
    }

    override fun save() {
        lastNotificationEntity.value?.let { configManagerApi.update(it) }
    }

    override fun release() {
        subscription?.dispose()
        subscription = null
    }

    companion object {
        const val POLLING_INTERVAL_SECONDS = 60L
    }
}
