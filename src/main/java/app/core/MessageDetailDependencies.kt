package app.core

import cab.snapp.driver.messages.units.messageDetail.api.MessageDetailActions
import cab.snapp.driver.models.dataAccessLayer.entities.notification.NotificationCenterItem
import kotlinx.coroutines.flow.MutableSharedFlow

/** What a message's detail takes from the messages list: the message chosen and where to say back. */
interface MessageDetailDependencies {
    fun selectedMessageFlow(): MutableSharedFlow<NotificationCenterItem>

    fun messageDetailActions(): MutableSharedFlow<MessageDetailActions>

    fun notificationRepository(): NotificationRepository

    fun dehkhodaContainer(): DehkhodaContainer
}
