/*
 * Only a message click carries data, the tapped item; the back, load-more and retry events are
 * single shared objects with no fields.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.notification.NotificationCenterItem

/** What the messages screen tells its interactor. */
sealed class NotificationEvents {
    object BackClicked : NotificationEvents()
    object LoadMore : NotificationEvents()
    object Retry : NotificationEvents()
    data class MessageClicked(val item: NotificationCenterItem) : NotificationEvents()
}
