/*
 * Updates the dashboard's last-notification preview from each item: a dismissed item clears it,
 * and an undismissed one shows its title and plays a sound.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.notification.NotificationPreviewItemEntity
import kotlinx.coroutines.flow.FlowCollector

class NotificationPreviewCollector(private val presenter: DashboardPresenter) :
    FlowCollector<NotificationPreviewItemEntity> {
    override suspend fun emit(value: NotificationPreviewItemEntity) {
        // A null isDismissed matches neither branch, so such items are ignored.
        when {
            value.isDismissed == true -> {
                presenter.handleStateLastNotificationPreview(null)
            }

            value.isDismissed == false -> {
                presenter.handleStateLastNotificationPreview(value.notification?.title)
                presenter.playNotificationSound()
            }
        }
    }
}
